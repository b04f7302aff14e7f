/*
 * View binding for a layout with a constraint-layout root and no other exposed views. bind wraps
 * the given view, and getRoot hands that view back.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityScanerCodeBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  private ActivityScanerCodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanerCodeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new ActivityScanerCodeBinding((ConstraintLayout) rootView);
  }
}
