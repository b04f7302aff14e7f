/*
 * Gives static ways to inflate the activity_wifi_unconnect layout or to bind an existing view of
 * it. Every path ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * ActivityWifiUnconnectBindingImpl fills the two view fields through the protected constructor.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of activity_wifi_unconnect (WifiUnConnectFragment). bgImage is the back icon that closes
 * the screen; wifiButton opens the Wi-Fi settings.
 */
public abstract class ActivityWifiUnconnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Button wifiButton;

  /**
   * _localFieldCount sets how many observables the parent tracks; the subclass passes 0.
   */
  protected ActivityWifiUnconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgImage, Button wifiButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.wifiButton = wifiButton;
  }

  @NonNull
  public static ActivityWifiUnconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityWifiUnconnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, the view gets no parent layout params and attachToRoot has no effect.
    return ViewDataBinding.<ActivityWifiUnconnectBinding>inflateInternal(inflater, R.layout.activity_wifi_unconnect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiUnconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add the returned root view to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiUnconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiUnconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_wifi_unconnect layout inflated
    // through data binding.
    return (ActivityWifiUnconnectBinding)bind(component, view, R.layout.activity_wifi_unconnect);
  }
}
