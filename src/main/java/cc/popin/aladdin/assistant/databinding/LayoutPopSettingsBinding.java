/*
 * Declares the typed view fields of the settings pop-up layout for data binding and the static
 * entry points that create them. Each inflate overload ends in ViewDataBinding.inflateInternal for
 * layout_pop_settings, and each bind overload ends in ViewDataBinding's bind for the same layout
 * id. The object returned is the implementation subclass, which fills these fields from the view
 * tree. The overloads without a component pass DataBindingUtil's default component.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of layout_pop_settings (SettingsPopupWindow): the six menu items and the red dots of
 * items 04 and 06.
 */
public abstract class LayoutPopSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alertRedDot;

  @NonNull
  public final LinearLayout llItem01;

  @NonNull
  public final LinearLayout llItem02;

  @NonNull
  public final LinearLayout llItem03;

  @NonNull
  public final LinearLayout llItem04;

  @NonNull
  public final LinearLayout llItem05;

  @NonNull
  public final LinearLayout llItem06;

  @NonNull
  public final ImageView rmlSettingRedDot;

  /**
   * Parameters arrive in alphabetical field order and are assigned once. The implementation class
   * maps its numbered slots onto this order, so adding or reordering a view means changing both
   * classes.
   */
  protected LayoutPopSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alertRedDot, LinearLayout llItem01, LinearLayout llItem02, LinearLayout llItem03,
      LinearLayout llItem04, LinearLayout llItem05, LinearLayout llItem06,
      ImageView rmlSettingRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertRedDot = alertRedDot;
    this.llItem01 = llItem01;
    this.llItem02 = llItem02;
    this.llItem03 = llItem03;
    this.llItem04 = llItem04;
    this.llItem05 = llItem05;
    this.llItem06 = llItem06;
    this.rmlSettingRedDot = rmlSettingRedDot;
  }

  @NonNull
  public static LayoutPopSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static LayoutPopSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPopSettingsBinding>inflateInternal(inflater, R.layout.layout_pop_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container layout params until it
   * is added somewhere.
   */
  @NonNull
  public static LayoutPopSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared helper returns a ViewDataBinding, so the result is cast to this type. The view is
    // expected to be the root of layout_pop_settings.
    return (LayoutPopSettingsBinding)bind(component, view, R.layout.layout_pop_settings);
  }
}
