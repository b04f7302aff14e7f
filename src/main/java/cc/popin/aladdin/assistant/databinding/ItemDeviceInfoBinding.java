package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeviceIcon;

  @NonNull
  public final ImageView ivDeviceIconLinkTo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceName;

  protected ItemDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeviceIcon, ImageView ivDeviceIconLinkTo, RelativeLayout rlRoot,
      TextView tvDeviceIp, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeviceIcon = btnDeviceIcon;
    this.ivDeviceIconLinkTo = ivDeviceIconLinkTo;
    this.rlRoot = rlRoot;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInfoBinding>inflateInternal(inflater, R.layout.item_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ItemDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceInfoBinding>inflateInternal(inflater, R.layout.item_device_info, null, false, component);
  }

  public static ItemDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ItemDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceInfoBinding)bind(component, view, R.layout.item_device_info);
  }
}
