/*
 * Declares the data-binding base for the birthday edit screen. It exposes a ribbon view, a crop
 * view, the back icon, the picture edit container, two text views, a RelativeLayout named root and
 * the included upload-success layout as a nested binding. Subclasses map the views and call the
 * constructor, which forwards the component, root and field count to ViewDataBinding and stores
 * the exposed views as final fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.view.BirthdayRibbonView;

import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityBirthdayEditBinding extends ViewDataBinding {
  @NonNull
  public final BirthdayRibbonView birthdayRibbonView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LayoutUploadBirthSuccessBinding layoutUploadBirthSuccess;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rlPicEdit;

  @NonNull
  public final TextView tvBirthdayAge;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final UCropView ucropBirth;

  /**
   * The argument order is fixed, and the subclass passes views by slot, so reordering these
   * parameters requires matching changes to the casts there.
   */
  protected ActivityBirthdayEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BirthdayRibbonView birthdayRibbonView, ImageView ivBack, ImageView ivPicShadow,
      LayoutUploadBirthSuccessBinding layoutUploadBirthSuccess, RelativeLayout root,
      RelativeLayout rlPicEdit, Toolbar toolbar, View toolbarLine, TextView tvBirthdayAge,
      TextView tvNext, TextView tvTipsModeSel, TextView tvTitle, UCropView ucropBirth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayRibbonView = birthdayRibbonView;
    this.ivBack = ivBack;
    this.layoutUploadBirthSuccess = layoutUploadBirthSuccess;
    this.root = root;
    this.rlPicEdit = rlPicEdit;
    this.tvBirthdayAge = tvBirthdayAge;
    this.tvNext = tvNext;
    this.ucropBirth = ucropBirth;
  }
}
