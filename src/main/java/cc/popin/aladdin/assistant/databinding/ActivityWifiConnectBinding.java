/*
 * Declares typed references to ten views of the activity_wifi_connect layout, among them a
 * RecyclerView and a Button, and static factories that create the binding from
 * R.layout.activity_wifi_connect. inflate(inflater) and the three-argument inflate feed
 * DataBindingUtil's default component into the overload that calls
 * ViewDataBinding.inflateInternal. bind(view) does the same for ViewDataBinding.bind. A subclass
 * must supply the views in the constructor's order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

/**
 * Binding of activity_wifi_connect (WifiConnectFragment): the Wi-Fi name, the number and list of
 * devices found, the "nothing found" help, the search-again button and the link to the IP entry.
 */
public abstract class ActivityWifiConnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerText;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final Button researchButton;

  @NonNull
  public final TextView ssidText;

  @NonNull
  public final TextView totalNumberText;

  @NonNull
  public final ImageView unconnectIcon;

  @NonNull
  public final LinearLayout unconnectLayout;

  @NonNull
  public final TextView wifiButton;

  /**
   * Parameters follow the alphabetical order of the field names, answerText through wifiButton,
   * not their place in the layout. A subclass passing views in another order would put them in the
   * wrong fields.
   */
  protected ActivityWifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, RecyclerView deviceList, ImageView leftIcon, TextView questionText,
      Button researchButton, TextView ssidText, TextView totalNumberText, ImageView unconnectIcon,
      LinearLayout unconnectLayout, TextView wifiButton) {
    // _localFieldCount tells the base class how many observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.deviceList = deviceList;
    this.leftIcon = leftIcon;
    this.questionText = questionText;
    this.researchButton = researchButton;
    this.ssidText = ssidText;
    this.totalNumberText = totalNumberText;
    this.unconnectIcon = unconnectIcon;
    this.unconnectLayout = unconnectLayout;
    this.wifiButton = wifiButton;
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view tree; with a root and
    // attachToRoot true, the result is added to that parent.
    return ViewDataBinding.<ActivityWifiConnectBinding>inflateInternal(inflater, R.layout.activity_wifi_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards as a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this type.
    return (ActivityWifiConnectBinding)bind(component, view, R.layout.activity_wifi_connect);
  }
}
