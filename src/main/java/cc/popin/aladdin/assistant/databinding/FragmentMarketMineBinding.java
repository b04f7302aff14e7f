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
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentMarketMineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMyApps;

  protected FragmentMarketMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMyApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyApps = rvMyApps;
  }

  @NonNull
  public static FragmentMarketMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketMineBinding>inflateInternal(inflater, R.layout.fragment_market_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketMineBinding>inflateInternal(inflater, R.layout.fragment_market_mine, null, false, component);
  }

  public static FragmentMarketMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static FragmentMarketMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMarketMineBinding)bind(component, view, R.layout.fragment_market_mine);
  }
}
