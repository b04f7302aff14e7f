/*
 * Declares the typed view fields of the remote controller panel for data binding, including two
 * custom view classes of this app, and the static factories that produce them. Inflation goes
 * through ViewDataBinding.inflateInternal and binding goes through ViewDataBinding's bind, both
 * keyed by layout_remote_controller. The object handed back is therefore the implementation
 * subclass that fills these fields. Overloads without a component use DataBindingUtil's default
 * component, and the one-argument inflate passes no parent and does not attach.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.AsrView;
import cc.popin.aladdin.assistant.view.RemoteControllerView;

/**
 * Binding of layout_remote_controller (RemoteControllerPanelView): the keys, the direction ring and
 * the voice animation.
 */
public abstract class LayoutRemoteControllerBinding extends ViewDataBinding {
  @NonNull
  public final AsrView asrView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBoot;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnMenus;

  @NonNull
  public final ImageView btnScreenshot;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView ivVolumeDownBg;

  @NonNull
  public final ImageView ivVolumeUpBg;

  @NonNull
  public final ImageView openTverIcon;

  @NonNull
  public final LinearLayout remoteControlLayout;

  @NonNull
  public final RemoteControllerView remoteControllerView;

  /**
   * Parameters arrive in alphabetical field order, as assigned below. The implementation class
   * maps its numbered slots onto this order, so adding or reordering a view means changing both
   * classes.
   */
  protected LayoutRemoteControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsrView asrView, ImageView btnBack, ImageView btnBoot, ImageView btnHome, ImageView btnMenus,
      ImageView btnScreenshot, ImageView btnVoice, ImageView ivVolumeDownBg, ImageView ivVolumeUpBg,
      ImageView openTverIcon, LinearLayout remoteControlLayout,
      RemoteControllerView remoteControllerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asrView = asrView;
    this.btnBack = btnBack;
    this.btnBoot = btnBoot;
    this.btnHome = btnHome;
    this.btnMenus = btnMenus;
    this.btnScreenshot = btnScreenshot;
    this.btnVoice = btnVoice;
    this.ivVolumeDownBg = ivVolumeDownBg;
    this.ivVolumeUpBg = ivVolumeUpBg;
    this.openTverIcon = openTverIcon;
    this.remoteControlLayout = remoteControlLayout;
    this.remoteControllerView = remoteControllerView;
  }

  @NonNull
  public static LayoutRemoteControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: when it is true and root is given, the tree is
    // added to root, and root's layout params are applied either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static LayoutRemoteControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteControllerBinding>inflateInternal(inflater, R.layout.layout_remote_controller, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRemoteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemoteControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared helper returns a ViewDataBinding, so the result is cast to this type. The view is
    // expected to be the root of layout_remote_controller.
    return (LayoutRemoteControllerBinding)bind(component, view, R.layout.layout_remote_controller);
  }
}
