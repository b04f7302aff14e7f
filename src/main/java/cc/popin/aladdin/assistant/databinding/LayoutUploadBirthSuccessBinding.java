package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class LayoutUploadBirthSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUploadLoading;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvUploadLoading;

  protected LayoutUploadBirthSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUploadLoading, RelativeLayout rootLayout,
      TextView tvUploadLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUploadLoading = ivUploadLoading;
    this.rootLayout = rootLayout;
    this.tvUploadLoading = tvUploadLoading;
  }

  @NonNull
  public static LayoutUploadBirthSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static LayoutUploadBirthSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUploadBirthSuccessBinding>inflateInternal(inflater, R.layout.layout_upload_birth_success, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUploadBirthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static LayoutUploadBirthSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutUploadBirthSuccessBinding>inflateInternal(inflater, R.layout.layout_upload_birth_success, null, false, component);
  }

  public static LayoutUploadBirthSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static LayoutUploadBirthSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUploadBirthSuccessBinding)bind(component, view, R.layout.layout_upload_birth_success);
  }
}
