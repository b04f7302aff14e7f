/*
 * Wraps the account-delete screen's root RelativeLayout as a ViewBinding and exposes no child
 * views. bind casts the given view straight to RelativeLayout, so any other view type throws
 * ClassCastException.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAcccountDeleteBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  private ActivityAcccountDeleteBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAcccountDeleteBinding bind(@NonNull View rootView) {
    return new ActivityAcccountDeleteBinding((RelativeLayout) rootView);
  }
}
