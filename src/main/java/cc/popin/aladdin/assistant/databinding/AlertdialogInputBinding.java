/*
 * Declares the five views of the alertdialog_input layout as public final fields, which
 * AlertdialogInputBindingImpl fills through the protected constructor. It also offers static entry
 * points that inflate the layout or bind an existing root view. Each overload without a component
 * passes DataBindingUtil's default component to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.alertdialog_input.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.SecurityCodeView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class AlertdialogInputBinding extends ViewDataBinding {
  /**
   * This view class comes from this app's view package. The layout must declare that exact class,
   * or the subclass's cast fails.
   */
  @NonNull
  public final SecurityCodeView editSecurityCode;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBackDialog;

  @NonNull
  public final LinearLayout llInputFinish;

  @NonNull
  public final TextView textView;

  /**
   * Parameters come in field-name order, and the subclass follows that order when it picks array
   * slots.
   */
  protected AlertdialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecurityCodeView editSecurityCode, EditText etInput, ImageView ivBackDialog,
      LinearLayout llInputFinish, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSecurityCode = editSecurityCode;
    this.etInput = etInput;
    this.ivBackDialog = ivBackDialog;
    this.llInputFinish = llInputFinish;
    this.textView = textView;
  }

  @NonNull
  public static AlertdialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static AlertdialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params and no attaching, whatever attachToRoot says.
    return ViewDataBinding.<AlertdialogInputBinding>inflateInternal(inflater, R.layout.alertdialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static AlertdialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogInputBinding>inflateInternal(inflater, R.layout.alertdialog_input, null, false, component);
  }

  public static AlertdialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static AlertdialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an alertdialog_input layout inflated through data
    // binding.
    return (AlertdialogInputBinding)bind(component, view, R.layout.alertdialog_input);
  }
}
