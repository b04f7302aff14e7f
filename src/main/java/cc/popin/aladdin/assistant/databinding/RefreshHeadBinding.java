/*
 * Wraps a refresh header layout whose root is a ConstraintLayout; getRoot returns that view and no
 * children are looked up.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshHeadBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  private RefreshHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeadBinding bind(@NonNull View rootView) {
    // Any root of another type makes this cast throw ClassCastException.
    return new RefreshHeadBinding((ConstraintLayout) rootView);
  }
}
