/*
 * Gives typed access to an inflated activity_assistant layout, whose one named view is the remote
 * controller panel. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.activity_assistant, and that layout id decides which concrete subclass is built.
 * Overloads without a component pass in DataBindingUtil.getDefaultComponent().
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.RemoteControllerPanelView;

/**
 * Binding of activity_assistant (AssistantFragment): the remote controller panel.
 */
public abstract class ActivityAssistantBinding extends ViewDataBinding {
  @NonNull
  public final RemoteControllerPanelView remoteControllerView;

  protected ActivityAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RemoteControllerPanelView remoteControllerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteControllerView = remoteControllerView;
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssistantBinding>inflateInternal(inflater, R.layout.activity_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params, so whoever adds the view
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which class to create for this view, which is why the
    // cast holds.
    return (ActivityAssistantBinding)bind(component, view, R.layout.activity_assistant);
  }
}
