package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityArtFishBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LayoutFishBornBinding inRlFishBorn;

  @NonNull
  public final ImageView ivFishBack;

  @NonNull
  public final RecyclerView rvArtFish;

  protected ActivityArtFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, LayoutFishBornBinding inRlFishBorn, ImageView ivFishBack,
      RecyclerView rvArtFish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.inRlFishBorn = inRlFishBorn;
    this.ivFishBack = ivFishBack;
    this.rvArtFish = rvArtFish;
  }

  @NonNull
  public static ActivityArtFishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityArtFishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtFishBinding>inflateInternal(inflater, R.layout.activity_art_fish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArtFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityArtFishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityArtFishBinding>inflateInternal(inflater, R.layout.activity_art_fish, null, false, component);
  }

  public static ActivityArtFishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityArtFishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArtFishBinding)bind(component, view, R.layout.activity_art_fish);
  }
}
