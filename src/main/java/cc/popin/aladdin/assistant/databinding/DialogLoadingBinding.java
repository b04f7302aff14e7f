package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoadingDialog;

  @NonNull
  public final ProgressBar prLoadingDialog;

  @NonNull
  public final TextView tvLoadingDialog;

  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoadingDialog, ProgressBar prLoadingDialog, TextView tvLoadingDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadingDialog = ivLoadingDialog;
    this.prLoadingDialog = prLoadingDialog;
    this.tvLoadingDialog = tvLoadingDialog;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
