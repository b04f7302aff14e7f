package cc.popin.aladdin.assistant.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain ViewBinding: there are no dirty flags or observers, only access to the root
 * ConstraintLayout.
 */
public final class ActivityScanerCodeBinding implements ViewBinding {

  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
