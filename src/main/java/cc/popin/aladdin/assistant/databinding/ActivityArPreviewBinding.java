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
import cc.popin.aladdin.assistant.view.TextureVideoView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityArPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final TextureVideoView tvvMenu;

  protected ActivityArPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDismiss, TextView btnShow, TextureVideoView tvvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnShow = btnShow;
    this.tvvMenu = tvvMenu;
  }

  @NonNull
  public static ActivityArPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityArPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArPreviewBinding>inflateInternal(inflater, R.layout.activity_ar_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityArPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityArPreviewBinding>inflateInternal(inflater, R.layout.activity_ar_preview, null, false, component);
  }

  public static ActivityArPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityArPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityArPreviewBinding)bind(component, view, R.layout.activity_ar_preview);
  }
}
