/*
 * Declares typed references to the activity_web layout's views and static factories that create
 * the binding from R.layout.activity_web. One of these references is itself a binding,
 * LayoutWebErrorBinding, for the nested error view. The inflate and bind overloads without a
 * component reach the component-taking ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. ActivityWebBindingImpl fills the fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of activity_web (WebActivity, AladdinWebActivity). WebActivity loads into webView;
 * AladdinWebActivity puts its web view into contentFrame. errorLayout is the included error page.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * This is a binding rather than a view. The Impl builds it with LayoutWebErrorBinding.bind on
   * the view with id layout_error, and passes null when that slot is empty.
   */
  @NonNull
  public final LayoutWebErrorBinding errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are in alphabetical field order, backIcon through webView, and the Impl's arguments
   * must line up with them.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, FrameLayout contentFrame, LayoutWebErrorBinding errorLayout,
      ProgressBar progressBar, TextView titleText, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.contentFrame = contentFrame;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the three-argument inflate with no parent and attachToRoot false, which adds
    // the default component.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
