package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearchDevice;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final TextView tvSearchDeviceIp;

  @NonNull
  public final TextView tvSearchDeviceName;

  protected ItemSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearchDevice, ConstraintLayout cslRoot, TextView tvSearchDeviceIp,
      TextView tvSearchDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchDevice = btnSearchDevice;
    this.cslRoot = cslRoot;
    this.tvSearchDeviceIp = tvSearchDeviceIp;
    this.tvSearchDeviceName = tvSearchDeviceName;
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDeviceBinding>inflateInternal(inflater, R.layout.item_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchDeviceBinding>inflateInternal(inflater, R.layout.item_search_device, null, false, component);
  }

  public static ItemSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ItemSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchDeviceBinding)bind(component, view, R.layout.item_search_device);
  }
}
