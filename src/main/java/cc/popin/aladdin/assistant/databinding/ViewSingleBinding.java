/*
 * Abstract base for a layout with a ConstraintLayout root, an image button and two texts; it
 * exposes rootLayout as its only view reference.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSingleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ViewSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAction, ConstraintLayout rootLayout, TextView tvInner, TextView tvOutside) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
