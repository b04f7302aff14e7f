/*
 * Binds the atlas setting screen layout: a save button, an included title bar and two WheelPicker
 * widgets, plus dividers and labels that bind requires but does not expose. Both inflate methods
 * inflate activity_atlas_setting and pass the root to bind. bind looks up nine children in a fixed
 * order, wraps the title bar view in LayCommTitleBarBinding and calls the private constructor. The
 * first missing id ends the lookups and is named in a NullPointerException.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

import com.super_rabbit.wheel_picker.WheelPicker;

public final class ActivityAtlasSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveHeight;

  @NonNull
  public final LayCommTitleBarBinding layTitleBar;

  @NonNull
  public final WheelPicker numberPicker;

  @NonNull
  public final WheelPicker numberPickerFloatPoint;

  /**
   * Assigns the root and the four public fields once; they stay final for the binding's lifetime.
   */
  private ActivityAtlasSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveHeight, @NonNull LayCommTitleBarBinding layTitleBar,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull WheelPicker numberPicker,
      @NonNull WheelPicker numberPickerFloatPoint, @NonNull TextView tvHint,
      @NonNull TextView tvPoint, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnSaveHeight = btnSaveHeight;
    this.layTitleBar = layTitleBar;
    this.numberPicker = numberPicker;
    this.numberPickerFloatPoint = numberPickerFloatPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater, which would otherwise return the parent;
    // the add is done explicitly below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_atlas_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_atlas_setting; a different root type
   * fails with ClassCastException, and only after all lookups pass.
   */
  @NonNull
  public static ActivityAtlasSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.btn_save_height;
      Button btnSaveHeight = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveHeight == null) {
        break missingId;
      }

      id = R.id.lay_title_bar;
      View layTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layTitleBar == null) {
        break missingId;
      }
      // Reached only once the title bar view exists, so the nested bind never receives null.
      LayCommTitleBarBinding binding_layTitleBar = LayCommTitleBarBinding.bind(layTitleBar);

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The two pickers have distinct ids; if number_picker exists but number_picker_float_point
      // does not, the exception names number_picker_float_point.
      id = R.id.number_picker;
      WheelPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.number_picker_float_point;
      WheelPicker numberPickerFloatPoint = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerFloatPoint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All nine ids resolved; the argument order matches the lookup order above.
      return new ActivityAtlasSettingBinding((ConstraintLayout) rootView, btnSaveHeight,
          binding_layTitleBar, lineBottom, lineTop, numberPicker, numberPickerFloatPoint, tvHint,
          tvPoint, tvUnit);
    }
    // Turns the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
