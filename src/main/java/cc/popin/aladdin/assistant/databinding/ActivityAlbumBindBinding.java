/*
 * Declares the album-binding screen's view fields, including a verification code input, for its
 * subclass to fill.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.view.VerificationCodeView;

public abstract class ActivityAlbumBindBinding extends ViewDataBinding {
  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvUpload;

  /**
   * Ten views arrive in a fixed order, and all are kept except the upload RelativeLayout and the
   * toolbar. The subclass's super call must follow this order, since parameters of the same
   * TextView type can be swapped without any type error.
   */
  protected ActivityAlbumBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeView verificationCodeView, ImageView ivBack, RelativeLayout llUpload,
      Toolbar toolbar, TextView tvChange, TextView tvContent, TextView tvDescription,
      TextView tvTitle, TextView tvUnbind, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verificationCodeView = verificationCodeView;
    this.ivBack = ivBack;
    this.tvChange = tvChange;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUnbind = tvUnbind;
    this.tvUpload = tvUpload;
  }
}
