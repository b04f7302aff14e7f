/*
 * Wraps an Activity's root content view in a SwipeWrapperLayout placed in the same slot of the
 * content frame.
 */
package app.wrap;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import layout.SwipeWrapperLayout;
import wrapping.PageCallback;
import wrapping.WrapLayout;

public class ActivityWrapStrategy implements WrapStrategy {

    @Override
    public SwipeWrapperLayout wrap(Object obj, PageCallback.WrapCallback wrapCallback) {
        Activity activity = (Activity) obj;
        ViewGroup frameLayout = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the first child of android.R.id.content is wrapped, so the activity must already
        // have set its content.
        View childAt = frameLayout.getChildAt(0);
        frameLayout.removeView(childAt);
        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
        SwipeWrapperLayout swipeWrapperLayout = new SwipeWrapperLayout(activity, wrapCallback);
        swipeWrapperLayout.setupSuccessLayout(new WrapLayout(childAt, activity, wrapCallback));
        // The wrapper goes back at index 0 with the removed view's layout params.
        frameLayout.addView(swipeWrapperLayout, 0, layoutParams);
        return swipeWrapperLayout;
    }

    /**
     * True for any Activity argument.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Activity;
    }
}
