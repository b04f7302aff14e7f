package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class AlertdialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAlertdialog;

  protected AlertdialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNeg, TextView btnPos, TextView tvDescription, TextView tvTitle,
      View vAlertdialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vAlertdialog = vAlertdialog;
  }

  @NonNull
  public static AlertdialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static AlertdialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogDeleteBinding>inflateInternal(inflater, R.layout.alertdialog_delete, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static AlertdialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogDeleteBinding>inflateInternal(inflater, R.layout.alertdialog_delete, null, false, component);
  }

  public static AlertdialogDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static AlertdialogDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertdialogDeleteBinding)bind(component, view, R.layout.alertdialog_delete);
  }
}
