package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

/**
 * Base binding of activity_about, the "Me" tab (AboutFragment). The constructor arguments are the
 * ones ActivityAboutBindingImpl passes, in its order.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @Nullable
  public final LayoutMeInfoBinding includeLoginInfo;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAladdinContent;

  @NonNull
  public final TextView tvProtect;

  @NonNull
  public final TextView tvProvision;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * The "About" icon of the tab. ActivityAboutBindingImpl has no slot for it, so it is looked up
   * by id here; it is null if the layout has no iv_device_connect.
   */
  @Nullable
  public final ImageView ivDeviceConnect;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMeInfoBinding includeLoginInfo, LinearLayout rootLayout, TextView tvAladdinContent,
      TextView tvProtect, TextView tvProvision, TextView tvSettings, TextView tvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLoginInfo = includeLoginInfo;
    this.rootLayout = rootLayout;
    this.tvAladdinContent = tvAladdinContent;
    this.tvProtect = tvProtect;
    this.tvProvision = tvProvision;
    this.tvSettings = tvSettings;
    this.tvSuggestion = tvSuggestion;
    this.ivDeviceConnect = _root.findViewById(R.id.iv_device_connect);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as Object, as in generated bindings.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding) bind(component, view, R.layout.activity_about);
  }
}
