/*
 * Declares the typed fields of activity_crop_type_selector, which holds a toolbar with a back
 * image and a title plus two choice texts, and the static entry points that produce a binding for
 * it. Each inflate overload ends in inflateInternal and each bind overload in the ViewDataBinding
 * bind helper, both keyed by R.layout.activity_crop_type_selector, so the concrete subclass that
 * fills the fields is chosen by that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityCropTypeSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView picClockText;

  @NonNull
  public final TextView takePhotoClockText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view fields are
   * final and are assigned only here.
   */
  protected ActivityCropTypeSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, TextView picClockText, TextView takePhotoClockText,
      TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.picClockText = picClockText;
    this.takePhotoClockText = takePhotoClockText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCropTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityCropTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the subclass for this layout
    // id and attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCropTypeSelectorBinding>inflateInternal(inflater, R.layout.activity_crop_type_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload below, which inflates with a null root and attach false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityCropTypeSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropTypeSelectorBinding>inflateInternal(inflater, R.layout.activity_crop_type_selector, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityCropTypeSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityCropTypeSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete subclass.
    return (ActivityCropTypeSelectorBinding)bind(component, view, R.layout.activity_crop_type_selector);
  }
}
