/*
 * Wraps a layout whose root is any View; getRoot returns it unchanged, and bind looks up no
 * children.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewUploadCompleteBinding implements ViewBinding {
  @NonNull
  private View rootView;

  private ViewUploadCompleteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadCompleteBinding bind(@NonNull View rootView) {
    // No cast is made here, so bind accepts a root of any View type.
    return new ViewUploadCompleteBinding(rootView);
  }
}
