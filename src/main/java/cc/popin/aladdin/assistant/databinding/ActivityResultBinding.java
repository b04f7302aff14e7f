/*
 * View binding for a layout whose only exposed view is a relative-layout root. bind wraps a given
 * view, and getRoot returns it.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityResultBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  private ActivityResultBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
    return new ActivityResultBinding((RelativeLayout) rootView);
  }
}
