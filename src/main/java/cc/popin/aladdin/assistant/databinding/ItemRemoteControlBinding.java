package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemRemoteControlBinding extends ViewDataBinding {
  protected ItemRemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ItemRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemoteControlBinding>inflateInternal(inflater, R.layout.item_remote_control, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ItemRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRemoteControlBinding>inflateInternal(inflater, R.layout.item_remote_control, null, false, component);
  }

  public static ItemRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ItemRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRemoteControlBinding)bind(component, view, R.layout.item_remote_control);
  }
}
