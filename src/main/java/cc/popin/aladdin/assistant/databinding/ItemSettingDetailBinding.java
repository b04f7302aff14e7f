package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemSettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewItem;

  @NonNull
  public final ImageView ivPicItem;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTextItem;

  protected ItemSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewItem, ImageView ivPicItem, LinearLayout llRoot, TextView tvTextItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewItem = ivNewItem;
    this.ivPicItem = ivPicItem;
    this.llRoot = llRoot;
    this.tvTextItem = tvTextItem;
  }

  @NonNull
  public static ItemSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ItemSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingDetailBinding>inflateInternal(inflater, R.layout.item_setting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ItemSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingDetailBinding>inflateInternal(inflater, R.layout.item_setting_detail, null, false, component);
  }

  public static ItemSettingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ItemSettingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingDetailBinding)bind(component, view, R.layout.item_setting_detail);
  }
}
