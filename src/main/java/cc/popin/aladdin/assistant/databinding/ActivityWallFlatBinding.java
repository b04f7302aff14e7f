/*
 * Holds typed references to the seventeen views of the activity_wall_flat layout, including a
 * CameraView, before and after image views, and start, retake, restart and exit controls, and
 * gives static factories to create the binding. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_wall_flat.
 * ActivityWallFlatBindingImpl fills the fields by casting slots of the array that mapBindings
 * returns, so each field's type must match the view in the layout.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import com.otaliastudios.cameraview.CameraView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityWallFlatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final LinearLayout afterLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView beforeImage;

  @NonNull
  public final LinearLayout beforeLayout;

  /**
   * This is not a platform view: it comes from the com.otaliastudios.cameraview library, and the
   * Impl fills it from the view with id camera_view.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final LinearLayout llCapture;

  @NonNull
  public final FrameLayout maskView;

  @NonNull
  public final TextView restartButton;

  @NonNull
  public final TextView retakeButton;

  /**
   * This is the LinearLayout with id ll_root, not the binding's root view, which the Impl keeps as
   * a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView toastView;

  /**
   * Parameters follow the alphabetical order of the field names. The Impl's casts must match this
   * order one for one, or a view lands in the wrong field or the cast fails.
   */
  protected ActivityWallFlatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView afterImage, LinearLayout afterLayout, ImageView backIcon, ImageView beforeImage,
      LinearLayout beforeLayout, CameraView cameraView, ImageView captureButton,
      LinearLayout endLayout, TextView exitButton, LinearLayout llCapture, FrameLayout maskView,
      TextView restartButton, TextView retakeButton, LinearLayout rootLayout, TextView startButton,
      LinearLayout startLayout, TextView toastView) {
    // _localFieldCount is how many observable fields the base class watches; for this layout the
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterImage = afterImage;
    this.afterLayout = afterLayout;
    this.backIcon = backIcon;
    this.beforeImage = beforeImage;
    this.beforeLayout = beforeLayout;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.endLayout = endLayout;
    this.exitButton = exitButton;
    this.llCapture = llCapture;
    this.maskView = maskView;
    this.restartButton = restartButton;
    this.retakeButton = retakeButton;
    this.rootLayout = rootLayout;
    this.startButton = startButton;
    this.startLayout = startLayout;
    this.toastView = toastView;
  }

  @NonNull
  public static ActivityWallFlatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityWallFlatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWallFlatBinding>inflateInternal(inflater, R.layout.activity_wall_flat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallFlatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityWallFlatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, so the caller attaches
    // the root itself.
    return ViewDataBinding.<ActivityWallFlatBinding>inflateInternal(inflater, R.layout.activity_wall_flat, null, false, component);
  }

  public static ActivityWallFlatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityWallFlatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the layout is identified
    // by R.layout.activity_wall_flat.
    return (ActivityWallFlatBinding)bind(component, view, R.layout.activity_wall_flat);
  }
}
