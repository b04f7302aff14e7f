/*
 * Declares the album screen's view fields: the list, upload controls, empty state and title texts.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RelativeLayout rlAlbumContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Fifteen views arrive in a fixed order; twelve are kept, while llUpload2, the toolbar and view1
   * are dropped. Several parameters share the TextView type, so a caller that swaps two of them
   * still compiles but stores the wrong views. ivAdd and tvEmpty come after tvHint in this order.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llUpload, LinearLayout llUpload2, RecyclerView rvAlbum,
      RelativeLayout rlAlbumContainer, Toolbar toolbar, TextView tvTitle, TextView tvContent,
      TextView tvUnbind, TextView tvChange, TextView tvUpload, TextView tvHint, ImageView ivAdd,
      TextView tvEmpty, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llUpload = llUpload;
    this.rvAlbum = rvAlbum;
    this.rlAlbumContainer = rlAlbumContainer;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvUnbind = tvUnbind;
    this.tvChange = tvChange;
    this.tvUpload = tvUpload;
    this.tvHint = tvHint;
    this.ivAdd = ivAdd;
    this.tvEmpty = tvEmpty;
  }
}
