/*
 * Wraps a RelativeLayout root in a view binding that holds no child views. bind casts the given
 * view and stores it, and getRoot returns that same instance; a root of any other type makes bind
 * throw ClassCastException.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMnimageBrowserBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  private ActivityMnimageBrowserBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMnimageBrowserBinding bind(@NonNull View rootView) {
    return new ActivityMnimageBrowserBinding((RelativeLayout) rootView);
  }
}
