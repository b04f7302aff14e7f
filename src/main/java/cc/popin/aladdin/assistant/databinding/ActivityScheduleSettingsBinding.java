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
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityScheduleSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthInfo;

  @NonNull
  public final ImageView ivColorBar;

  @NonNull
  public final LinearLayout llColorBar;

  @NonNull
  public final PageTitleBarBinding pageTitleBar;

  protected ActivityScheduleSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthInfo, ImageView ivColorBar, LinearLayout llColorBar,
      PageTitleBarBinding pageTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthInfo = birthInfo;
    this.ivColorBar = ivColorBar;
    this.llColorBar = llColorBar;
    this.pageTitleBar = pageTitleBar;
  }

  @NonNull
  public static ActivityScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleSettingsBinding>inflateInternal(inflater, R.layout.activity_schedule_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleSettingsBinding>inflateInternal(inflater, R.layout.activity_schedule_settings, null, false, component);
  }

  public static ActivityScheduleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityScheduleSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScheduleSettingsBinding)bind(component, view, R.layout.activity_schedule_settings);
  }
}
