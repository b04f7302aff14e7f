package cc.popin.aladdin.assistant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only its root RelativeLayout.
 */
public final class ActivityAcccountDeleteBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
