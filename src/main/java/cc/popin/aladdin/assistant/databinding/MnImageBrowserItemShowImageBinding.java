/*
 * Holds the RelativeLayout root of an image browser item layout and returns it from getRoot; bind
 * looks up no children.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MnImageBrowserItemShowImageBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  private MnImageBrowserItemShowImageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnImageBrowserItemShowImageBinding bind(@NonNull View rootView) {
    // Passing a view that is not a RelativeLayout throws ClassCastException at this cast.
    return new MnImageBrowserItemShowImageBinding((RelativeLayout) rootView);
  }
}
