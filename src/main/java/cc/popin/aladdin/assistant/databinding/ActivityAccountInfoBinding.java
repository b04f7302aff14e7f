/*
 * Declares the typed view fields of the account info screen, which its data-binding subclass fills
 * in.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAddCard;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlChangePwd;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvLogout;

  /**
   * Takes eighteen views in a fixed order that the subclass's super call must follow, but keeps
   * only seven; the toolbar, titles, labels and divider lines are accepted and dropped.
   * rlDeleteAccount comes before rlAddCard, and tvAddCard and tvPoint take the value text views,
   * not the title ones.
   */
  protected ActivityAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlDeleteAccount, RelativeLayout rlAddCard,
      RelativeLayout rlAladdinIdPoint, RelativeLayout rlChangePwd, Toolbar toolbar,
      TextView tvAccountDelete, TextView tv_account_info_add_card,
      TextView tv_account_info_add_card_title, TextView tv_account_info_point,
      TextView tv_account_info_point_title, TextView tvChangePwd, TextView tvLogout,
      TextView tvPwdLabel, TextView tvTitle, View vLine, View vLine02, View vLine03) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlAddCard = rlAddCard;
    this.rlChangePwd = rlChangePwd;
    this.tvAddCard = tv_account_info_add_card;
    this.tvPoint = tv_account_info_point;
    this.tvLogout = tvLogout;
  }
}
