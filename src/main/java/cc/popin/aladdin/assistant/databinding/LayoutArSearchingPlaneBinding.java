package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class LayoutArSearchingPlaneBinding extends ViewDataBinding {
  protected LayoutArSearchingPlaneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutArSearchingPlaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static LayoutArSearchingPlaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArSearchingPlaneBinding>inflateInternal(inflater, R.layout.layout_ar_searching_plane, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArSearchingPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static LayoutArSearchingPlaneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutArSearchingPlaneBinding>inflateInternal(inflater, R.layout.layout_ar_searching_plane, null, false, component);
  }

  public static LayoutArSearchingPlaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static LayoutArSearchingPlaneBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutArSearchingPlaneBinding)bind(component, view, R.layout.layout_ar_searching_plane);
  }
}
