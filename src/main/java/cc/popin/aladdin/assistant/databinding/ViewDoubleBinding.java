/*
 * Holds the RelativeLayout root of its layout and returns it from getRoot, with no child lookups.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDoubleBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  private ViewDoubleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoubleBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException for any root that is not a RelativeLayout.
    return new ViewDoubleBinding((RelativeLayout) rootView);
  }
}
