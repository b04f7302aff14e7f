/*
 * Declares the add-card screen's view fields and a bindable listener whose actions its subclass
 * calls on clicks.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.mvvm.ui.activity.AddCardActivity;

import com.stripe.android.view.CardMultilineWidget;

public abstract class ActivityAddCardBinding extends ViewDataBinding {
  /**
   * The subclass reads this at click time; while it is null, clicks on the bound views do nothing.
   */
  @Bindable
  protected AddCardActivity.CardActions mListener;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives twelve views in a fixed order but stores only the back icon, the confirm text and the
   * root layout. The card widget, guideline, card icons, tips row, toolbar, title and line are
   * dropped.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardMultilineWidget cardMultilineWidget, Guideline guildline, ImageView iv_add_card,
      ImageView ivAddCardAmex, ImageView ivAddCardVisa, ImageView ivBack, View line,
      LinearLayout llAddCardBottomTips, Toolbar toolbar, TextView tvConfirm, TextView tvTitle,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.root = root;
  }

  /**
   * The subclass stores the listener, flags the change and schedules a rebind.
   */
  public abstract void setListener(@Nullable AddCardActivity.CardActions listener);
}
