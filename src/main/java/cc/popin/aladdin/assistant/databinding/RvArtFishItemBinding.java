/*
 * Wraps a list item layout with a ConstraintLayout root and no child lookups; instances come only
 * from bind.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RvArtFishItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  private RvArtFishItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvArtFishItemBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given root is not a ConstraintLayout.
    return new RvArtFishItemBinding((ConstraintLayout) rootView);
  }
}
