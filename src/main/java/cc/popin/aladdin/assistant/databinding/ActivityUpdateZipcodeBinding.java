package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityUpdateZipcodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etZipcode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  protected ActivityUpdateZipcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etZipcode, ImageView ivBack, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etZipcode = etZipcode;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityUpdateZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateZipcodeBinding>inflateInternal(inflater, R.layout.activity_update_zipcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateZipcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateZipcodeBinding>inflateInternal(inflater, R.layout.activity_update_zipcode, null, false, component);
  }

  public static ActivityUpdateZipcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityUpdateZipcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateZipcodeBinding)bind(component, view, R.layout.activity_update_zipcode);
  }
}
