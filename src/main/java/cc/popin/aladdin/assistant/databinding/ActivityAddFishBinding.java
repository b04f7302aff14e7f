/*
 * Declares the add-fish screen's view fields, which its data-binding subclass fills in.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddFishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvArtBt;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvPic;

  /**
   * Takes eleven views in a fixed order but keeps six under shorter names: ivFishBack becomes
   * ivBack, tvFishTitle tvTitle, tvFishDialog tvDialog, tvTakePhotoFish tvTakePhoto and tvPicFish
   * tvPic. The toolbar, hint texts, row layout and view2 are dropped.
   */
  protected ActivityAddFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar fishToolbar, android.widget.ImageView ivFishBack,
      android.widget.LinearLayout linearLayout2, android.widget.TextView tvArtBt,
      android.widget.TextView tvArtHint, android.widget.TextView tvFishDialog,
      android.widget.TextView tvFishHint, android.widget.TextView tvFishTitle,
      android.widget.TextView tvPicFish, android.widget.TextView tvTakePhotoFish,
      android.view.View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivFishBack;
    this.tvTitle = tvFishTitle;
    this.tvArtBt = tvArtBt;
    this.tvDialog = tvFishDialog;
    this.tvTakePhoto = tvTakePhotoFish;
    this.tvPic = tvPicFish;
  }
}
