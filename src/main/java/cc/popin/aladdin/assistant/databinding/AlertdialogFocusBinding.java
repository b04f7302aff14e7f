/*
 * Exposes the three image views of the alertdialog_focus layout, along with static helpers that
 * inflate that layout or bind an existing view of it. All paths pass R.layout.alertdialog_focus to
 * ViewDataBinding. AlertdialogFocusBindingImpl supplies the views through the protected
 * constructor.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of alertdialog_focus (FocusDialog): close icon and the two focus keys.
 */
public abstract class AlertdialogFocusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackDialog;

  @NonNull
  public final ImageView ivFocusLeftDialog;

  @NonNull
  public final ImageView ivFocusRightDialog;

  /**
   * Subclasses pass the views in this parameter order; the subclass reads slots 1, 2 and 3 and
   * passes 0 observed fields.
   */
  protected AlertdialogFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackDialog, ImageView ivFocusLeftDialog, ImageView ivFocusRightDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackDialog = ivBackDialog;
    this.ivFocusLeftDialog = ivFocusLeftDialog;
    this.ivFocusRightDialog = ivFocusRightDialog;
  }

  @NonNull
  public static AlertdialogFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, or
    // null if it was never set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static AlertdialogFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogFocusBinding>inflateInternal(inflater, R.layout.alertdialog_focus, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an alertdialog_focus layout inflated through data binding for this
    // cast to hold.
    return (AlertdialogFocusBinding)bind(component, view, R.layout.alertdialog_focus);
  }
}
