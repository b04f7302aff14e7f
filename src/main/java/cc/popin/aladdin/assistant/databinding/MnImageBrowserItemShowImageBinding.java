package cc.popin.aladdin.assistant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding whose root is a RelativeLayout, returned as stored by getRoot.
 */
public final class MnImageBrowserItemShowImageBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
