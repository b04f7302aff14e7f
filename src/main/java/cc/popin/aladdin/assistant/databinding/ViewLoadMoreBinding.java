/*
 * Wraps a load-more footer layout whose root is a FrameLayout; bind does no child lookups.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  private ViewLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // Passing a root of another type throws ClassCastException at this cast.
    return new ViewLoadMoreBinding((FrameLayout) rootView);
  }
}
