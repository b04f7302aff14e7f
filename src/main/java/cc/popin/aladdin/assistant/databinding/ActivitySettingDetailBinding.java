/*
 * Gives typed access to the single RecyclerView of the activity_setting_detail layout, created
 * either by inflating that layout or by binding an already inflated view. Every inflate overload
 * ends in inflateInternal with that layout id, and both bind overloads end in the base bind with
 * it. A missing component argument is filled from DataBindingUtil.getDefaultComponent().
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of activity_setting_detail (SettingDetailFragment): the grid of feature tiles.
 */
public abstract class ActivitySettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettingDetail;

  protected ActivitySettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSettingDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettingDetail = rvSettingDetail;
  }

  @NonNull
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingDetailBinding>inflateInternal(inflater, R.layout.activity_setting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the one-argument inflate in the other bindings here, this one goes through the
    // three-argument form, so the tree is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout id, hence the cast.
    return (ActivitySettingDetailBinding)bind(component, view, R.layout.activity_setting_detail);
  }
}
