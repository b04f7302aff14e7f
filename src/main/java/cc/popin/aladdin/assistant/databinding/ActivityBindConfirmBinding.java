/*
 * Declares the data-binding base for the bind confirm screen, keeping the back icon and three text
 * views as public final fields. Subclasses map the views and pass them to the constructor, which
 * forwards the component, root and field count to ViewDataBinding.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChangeCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdate;

  protected ActivityBindConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Toolbar toolbar, TextView tvChangeCode, TextView tvContent, TextView tvTitle,
      TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvChangeCode = tvChangeCode;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
  }
}
