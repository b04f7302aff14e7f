/*
 * Exposes the login screen's views as typed public fields. The constructor takes fourteen views in
 * a fixed order and stores ten of them: the action button, both edit texts, the back and two clear
 * images, and four text views. The top image, toolbar and two label views are received but not
 * kept.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is positional and must match the subclass's casts of its binding slots.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, EditText etAccount, EditText etPwd, ImageView ivBack,
      ImageView ivClearAccount, ImageView ivClearPwd, ImageView ivTop, Toolbar toolbar,
      TextView tvBottom, TextView tvForgetPwd, TextView tvLabelAccount, TextView tvLabelPwd,
      TextView tvRegister, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivClearAccount = ivClearAccount;
    this.ivClearPwd = ivClearPwd;
    this.tvBottom = tvBottom;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }
}
