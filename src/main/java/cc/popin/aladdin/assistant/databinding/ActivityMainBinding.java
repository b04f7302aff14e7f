/*
 * Exposes the main screen's views as typed public fields. The constructor receives twenty-three
 * views in positional order and keeps fifteen of them. These are the toolbar-area images, the four
 * tab containers, the disconnect snack-bar pair, the title and the view pager. The remaining eight
 * are accepted and dropped: the indicator, coordinator tab, treasure icon and label, status image
 * and container, toolbar and tab view. Fields are final, so the set of views is fixed once
 * construction ends.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivDeviceConnect;

  @NonNull
  public final ImageView ivFirstBind;

  @NonNull
  public final ImageView ivLogout;

  /**
   * Only the badge image of the treasure entry is stored; its icon and label are passed to the
   * constructor and not kept.
   */
  @NonNull
  public final ImageView ivMainTreasureBadge;

  @NonNull
  public final ImageView ivQrScan;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAladdin;

  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final LinearLayout llSpeaker;

  /**
   * A ConstraintLayout despite the ll prefix its siblings use for LinearLayouts, so code that
   * treats it as a LinearLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout llTreasure;

  /**
   * Paired with tvDisconnectSnackBar: the container and the text it shows.
   */
  @NonNull
  public final RelativeLayout rlDisconnectSnackBar;

  @NonNull
  public final TextView tvDisconnectSnackBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the layout's viewpager_main id, not an id matching the field name.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order is positional, and the subclass's casts must follow it exactly.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alphaIndicator, CoordinatorLayout colTab, ImageView ivAddDevice,
      ImageView ivDeviceConnect, ImageView ivFirstBind, ImageView ivLogout,
      ImageView ivMainTreasure, ImageView ivMainTreasureBadge, ImageView ivQrScan,
      ImageView ivStatus, ImageView ivSwitch, LinearLayout llAladdin, LinearLayout llRemote,
      LinearLayout llSpeaker, LinearLayout llStatus, ConstraintLayout llTreasure,
      RelativeLayout rlDisconnectSnackBar, Toolbar toolbar, TextView tvDisconnectSnackBar,
      TextView tvMainTreasure, TextView tvTitle, View vTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddDevice = ivAddDevice;
    this.ivDeviceConnect = ivDeviceConnect;
    this.ivFirstBind = ivFirstBind;
    this.ivLogout = ivLogout;
    this.ivMainTreasureBadge = ivMainTreasureBadge;
    this.ivQrScan = ivQrScan;
    this.ivSwitch = ivSwitch;
    this.llAladdin = llAladdin;
    this.llRemote = llRemote;
    this.llSpeaker = llSpeaker;
    this.llTreasure = llTreasure;
    this.rlDisconnectSnackBar = rlDisconnectSnackBar;
    this.tvDisconnectSnackBar = tvDisconnectSnackBar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }
}
