/*
 * Abstract base for the photo crop screen's binding. It keeps public references to the back and
 * logo images, the title and finish texts, the tab bar, the crop view and frame, the panel and
 * root layouts, and three included option bindings. A subclass resolves all of them and passes
 * them to the protected constructor. That constructor also forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.view.UCropView;

public abstract class UcropActivityPhotoboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivBack;

  /**
   * Sub-binding for an included layout; the subclass observes it and the two below and rebinds all
   * three together with this binding.
   */
  @NonNull
  public final LayoutCropTypeFingerColorBinding layoutFingerColor;

  @NonNull
  public final LayoutCropTypePicBrightnessBinding layoutPicBrightness;

  @NonNull
  public final LayoutCropTypeShapeBinding layoutShape;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UCropView cropView;

  @NonNull
  public final FrameLayout cropFrame;

  @NonNull
  public final RelativeLayout rootLayout;

  protected UcropActivityPhotoboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ImageView ivBack, LayoutCropTypeFingerColorBinding layoutFingerColor,
      LayoutCropTypePicBrightnessBinding layoutPicBrightness, LayoutCropTypeShapeBinding layoutShape,
      RelativeLayout panelLayout, TabLayout tabLayout, Toolbar toolbar, TextView tvFinish,
      TextView tvTitle, UCropView cropView, FrameLayout cropFrame, RelativeLayout rootLayout,
      View vBottom, View vTop, View vTop2, FrameLayout wrapperControls) {
    // The local field count sizes the array of field listeners that ViewDataBinding keeps for
    // observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.ivBack = ivBack;
    this.layoutFingerColor = layoutFingerColor;
    this.layoutPicBrightness = layoutPicBrightness;
    this.layoutShape = layoutShape;
    this.panelLayout = panelLayout;
    this.tabLayout = tabLayout;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.cropView = cropView;
    this.cropFrame = cropFrame;
    this.rootLayout = rootLayout;
  }
}
