package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogIpInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConent;

  @NonNull
  public final EditText etConent1;

  @NonNull
  public final EditText etConent2;

  @NonNull
  public final EditText etConent3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  protected DialogIpInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConent, EditText etConent1, EditText etConent2, EditText etConent3,
      TextView tvCancel, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConent = etConent;
    this.etConent1 = etConent1;
    this.etConent2 = etConent2;
    this.etConent3 = etConent3;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @NonNull
  public static DialogIpInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static DialogIpInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIpInputBinding>inflateInternal(inflater, R.layout.dialog_ip_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static DialogIpInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogIpInputBinding>inflateInternal(inflater, R.layout.dialog_ip_input, null, false, component);
  }

  public static DialogIpInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static DialogIpInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogIpInputBinding)bind(component, view, R.layout.dialog_ip_input);
  }
}
