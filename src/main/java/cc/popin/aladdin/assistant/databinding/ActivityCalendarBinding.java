/*
 * Wraps a calendar screen whose root is a LinearLayout using view binding rather than data
 * binding: bind casts the given view, getRoot returns it, and no child views are held.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCalendarBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    private ActivityCalendarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View rootView) {
        // A view that is not a LinearLayout fails this cast with ClassCastException.
        return new ActivityCalendarBinding((LinearLayout) rootView);
    }
}
