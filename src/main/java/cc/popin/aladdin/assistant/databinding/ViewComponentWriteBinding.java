/*
 * Wraps a layout with a LinearLayout root; getRoot returns that view, and no children are looked
 * up.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewComponentWriteBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  private ViewComponentWriteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentWriteBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ViewComponentWriteBinding((LinearLayout) rootView);
  }
}
