/*
 * Declares typed access to activity_edit_fish, which holds a back image, a RotateView, a button
 * row with reset and save texts, and the nested binding of an included fish layout. Construction
 * is left to the concrete subclass, which the static inflate and bind overloads reach through
 * ViewDataBinding by passing R.layout.activity_edit_fish. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent().
 */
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
import cc.popin.aladdin.assistant.view.RotateView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityEditFishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * This is a nested binding, not a View; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutFishBornBinding inRlFishBorn;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final RotateView rotateView;

  @NonNull
  public final TextView saveButton;

  /**
   * The subclass supplies the views in this parameter order, which need not match their slot
   * numbers.
   */
  protected ActivityEditFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout buttonLayout, LayoutFishBornBinding inRlFishBorn,
      TextView resetButton, RotateView rotateView, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.buttonLayout = buttonLayout;
    this.inRlFishBorn = inRlFishBorn;
    this.resetButton = resetButton;
    this.rotateView = rotateView;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActivityEditFishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static ActivityEditFishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the subclass for this layout
    // id and attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditFishBinding>inflateInternal(inflater, R.layout.activity_edit_fish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditFishBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, which inflates without a parent, so the root's layout_
    // attributes get no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static ActivityEditFishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditFishBinding>inflateInternal(inflater, R.layout.activity_edit_fish, null, false, component);
  }

  public static ActivityEditFishBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static ActivityEditFishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, which is why the cast to this type holds.
    return (ActivityEditFishBinding)bind(component, view, R.layout.activity_edit_fish);
  }
}
