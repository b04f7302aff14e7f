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

public abstract class LayoutCropTypeFingerColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView fingerBlack;

  @NonNull
  public final TextView fingerWhite;

  protected LayoutCropTypeFingerColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fingerBlack, TextView fingerWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerBlack = fingerBlack;
    this.fingerWhite = fingerWhite;
  }

  @NonNull
  public static LayoutCropTypeFingerColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static LayoutCropTypeFingerColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCropTypeFingerColorBinding>inflateInternal(inflater, R.layout.layout_crop_type_finger_color, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCropTypeFingerColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static LayoutCropTypeFingerColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCropTypeFingerColorBinding>inflateInternal(inflater, R.layout.layout_crop_type_finger_color, null, false, component);
  }

  public static LayoutCropTypeFingerColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static LayoutCropTypeFingerColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCropTypeFingerColorBinding)bind(component, view, R.layout.layout_crop_type_finger_color);
  }
}
