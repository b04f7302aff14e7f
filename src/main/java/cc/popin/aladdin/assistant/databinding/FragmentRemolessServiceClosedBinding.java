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

public abstract class FragmentRemolessServiceClosedBinding extends ViewDataBinding {
  @NonNull
  public final TextView compensateItemText;

  protected FragmentRemolessServiceClosedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView compensateItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compensateItemText = compensateItemText;
  }

  @NonNull
  public static FragmentRemolessServiceClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static FragmentRemolessServiceClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemolessServiceClosedBinding>inflateInternal(inflater, R.layout.fragment_remoless_service_closed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemolessServiceClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentRemolessServiceClosedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemolessServiceClosedBinding>inflateInternal(inflater, R.layout.fragment_remoless_service_closed, null, false, component);
  }

  public static FragmentRemolessServiceClosedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static FragmentRemolessServiceClosedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRemolessServiceClosedBinding)bind(component, view, R.layout.fragment_remoless_service_closed);
  }
}
