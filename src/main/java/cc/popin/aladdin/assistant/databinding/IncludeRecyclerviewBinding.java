package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cc.popin.aladdin.assistant.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class IncludeRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatbtn;

  @NonNull
  public final RecyclerView recyclerView;

  protected IncludeRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatbtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatbtn = floatbtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeRecyclerviewBinding>inflateInternal(inflater, R.layout.include_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeRecyclerviewBinding>inflateInternal(inflater, R.layout.include_recyclerview, null, false, component);
  }

  public static IncludeRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static IncludeRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeRecyclerviewBinding)bind(component, view, R.layout.include_recyclerview);
  }
}
