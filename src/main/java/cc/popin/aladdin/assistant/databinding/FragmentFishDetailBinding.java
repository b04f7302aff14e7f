/*
 * Holds typed references to the 27 id-bearing views of the fragment_fish_detail layout. It offers
 * factories that either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fetch the default component and forward to the overloads that take one,
 * which call ViewDataBinding's inflateInternal or bind with this layout's id. Each field is final
 * and set once in the constructor from views that the subclass pulls out of its bindings array, so
 * a field never points to a different view later.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.StrokeTextView;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract: instances come from the concrete subclass, which maps each field to one slot of its
 * view array.
 */
public abstract class FragmentFishDetailBinding extends ViewDataBinding {
  /**
   * Field names do not follow the view ids. addFishButton holds the view with id btn_add_fish,
   * which the subclass reads from slot 18.
   */
  @NonNull
  public final TextView addFishButton;

  @NonNull
  public final TextView addFishLongButton;

  @NonNull
  public final TextView addFishText;

  @NonNull
  public final LinearLayout canAddLayout;

  /**
   * changeNameView is the ImageView with id iv_change_name, read from slot 4.
   */
  @NonNull
  public final ImageView changeNameView;

  @NonNull
  public final ImageView eatHintImage1;

  @NonNull
  public final ImageView eatHintImage2;

  @NonNull
  public final TextView eatHintText;

  @NonNull
  public final LinearLayout editFishLayout;

  @NonNull
  public final TextView fishAgeText;

  @NonNull
  public final TextView fishBuyText;

  @NonNull
  public final ImageView fishFlashImage;

  /**
   * fishImage and fishFlashImage come from iv_fish and iv_fish_flash, the first two slots after
   * the root.
   */
  @NonNull
  public final ImageView fishImage;

  /**
   * Typed as the project's StrokeTextView rather than a plain TextView, so callers reach that
   * subclass without a cast.
   */
  @NonNull
  public final StrokeTextView fishLevelNumText;

  @NonNull
  public final TextView fishLevelText;

  @NonNull
  public final TextView fishNameText;

  /**
   * growProgressBar and hungryProgressBar come from pb_grow and pb_hungry, slots 10 and 15.
   */
  @NonNull
  public final ProgressBar growProgressBar;

  @NonNull
  public final TextView growText;

  @NonNull
  public final ProgressBar hungryProgressBar;

  @NonNull
  public final TextView hungryText;

  /**
   * resetFishButton and resetFishImageButton are two separate views, btn_reset_fish as a TextView
   * and btn_reset_fish_image as an ImageView, in slots 25 and 26.
   */
  @NonNull
  public final TextView resetFishButton;

  @NonNull
  public final TextView resetFishHintText;

  @NonNull
  public final ImageView resetFishImageButton;

  @NonNull
  public final TextView resetFishLongText;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final TextView tvEditFish;

  @NonNull
  public final TextView upToLimitHintText;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order. Swapping two views
   * of the same type, such as two of the many TextViews, would still compile but would wire each
   * field to the wrong view.
   */
  protected FragmentFishDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addFishButton, TextView addFishLongButton, TextView addFishText,
      LinearLayout canAddLayout, ImageView changeNameView, ImageView eatHintImage1,
      ImageView eatHintImage2, TextView eatHintText, LinearLayout editFishLayout,
      TextView fishAgeText, TextView fishBuyText, ImageView fishFlashImage, ImageView fishImage,
      StrokeTextView fishLevelNumText, TextView fishLevelText, TextView fishNameText,
      ProgressBar growProgressBar, TextView growText, ProgressBar hungryProgressBar,
      TextView hungryText, TextView resetFishButton, TextView resetFishHintText,
      ImageView resetFishImageButton, TextView resetFishLongText, LinearLayout resetLayout,
      TextView tvEditFish, TextView upToLimitHintText) {
    // The subclass passes 0 as _localFieldCount, because this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFishButton = addFishButton;
    this.addFishLongButton = addFishLongButton;
    this.addFishText = addFishText;
    this.canAddLayout = canAddLayout;
    this.changeNameView = changeNameView;
    this.eatHintImage1 = eatHintImage1;
    this.eatHintImage2 = eatHintImage2;
    this.eatHintText = eatHintText;
    this.editFishLayout = editFishLayout;
    this.fishAgeText = fishAgeText;
    this.fishBuyText = fishBuyText;
    this.fishFlashImage = fishFlashImage;
    this.fishImage = fishImage;
    this.fishLevelNumText = fishLevelNumText;
    this.fishLevelText = fishLevelText;
    this.fishNameText = fishNameText;
    this.growProgressBar = growProgressBar;
    this.growText = growText;
    this.hungryProgressBar = hungryProgressBar;
    this.hungryText = hungryText;
    this.resetFishButton = resetFishButton;
    this.resetFishHintText = resetFishHintText;
    this.resetFishImageButton = resetFishImageButton;
    this.resetFishLongText = resetFishLongText;
    this.resetLayout = resetLayout;
    this.tvEditFish = tvEditFish;
    this.upToLimitHintText = upToLimitHintText;
  }

  @NonNull
  public static FragmentFishDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil; this may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it, so that a
   * missing DataBindingComponent type does not turn into errors in every binding.
   */
  @NonNull
  @Deprecated
  public static FragmentFishDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_fish_detail, adds it to root only when attachToRoot is true, and returns
    // the binding for the layout's root view.
    return ViewDataBinding.<FragmentFishDetailBinding>inflateInternal(inflater, R.layout.fragment_fish_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is left detached and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @NonNull
  @Deprecated
  public static FragmentFishDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentFishDetailBinding>inflateInternal(inflater, R.layout.fragment_fish_detail, null, false, component);
  }

  public static FragmentFishDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is taken as an Object, as the data binding compiler writes it.
   */
  @Deprecated
  public static FragmentFishDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_fish_detail, since bind picks
    // the binding class by this layout id.
    return (FragmentFishDetailBinding)bind(component, view, R.layout.fragment_fish_detail);
  }
}
