/*
 * Declares typed references to six views of the activity_wating_identify layout, plus static
 * factories that inflate that layout or bind an existing view. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_wating_identify.
 * ActivityWatingIdentifyBindingImpl supplies the concrete constructor that fills the fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of activity_wating_identify (WaitingIdentifyActivity): back icon, the text naming the
 * email address, the "verified" button and the "send again" link.
 */
public abstract class ActivityWatingIdentifyBinding extends ViewDataBinding {
  /**
   * The Impl fills this from the view with id btn_action.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView emailIdentifyText;

  @NonNull
  public final TextView sendAgainText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order, actionButton through tvTitle, and the Impl casts its
   * slots to match.
   */
  protected ActivityWatingIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView backImage, TextView emailIdentifyText, TextView sendAgainText,
      Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.backImage = backImage;
    this.emailIdentifyText = emailIdentifyText;
    this.sendAgainText = sendAgainText;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWatingIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityWatingIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed on to inflateInternal together with the layout id.
    return ViewDataBinding.<ActivityWatingIdentifyBinding>inflateInternal(inflater, R.layout.activity_wating_identify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatingIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the other overloads, this one forwards to the three-argument inflate with no parent
    // and attachToRoot false. That overload then adds the default component, so the result matches
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatingIdentifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatingIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this binding type.
    return (ActivityWatingIdentifyBinding)bind(component, view, R.layout.activity_wating_identify);
  }
}
