package cc.popin.aladdin.assistant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no variables. getRoot returns the stored root layout.
 */
public final class ActivityMnimageBrowserBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
