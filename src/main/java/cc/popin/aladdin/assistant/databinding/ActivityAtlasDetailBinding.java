/*
 * Binds the views of the atlas detail screen layout to typed fields, so callers can use them
 * without further lookups. Callers start with one of the inflate methods, or with bind on a view
 * that is already inflated, and both inflate methods end in bind. bind checks each required child
 * id in a fixed order and wraps the included title bar view in its own nested binding. It then
 * calls the private constructor, which keeps the root and a set of the views as public final
 * fields. If a child is missing, the checks stop at the first absent id and bind throws a
 * NullPointerException naming that id.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

public final class ActivityAtlasDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final LayCommTitleBarBinding layTitleBar;

  @NonNull
  public final TextView tvAtlas;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final TextView tvInputHint;

  /**
   * Receives every checked view in bind's order; the root and the public fields are assigned once
   * here and never change afterwards.
   */
  private ActivityAtlasDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReset,
      @NonNull TextView btnSave, @NonNull ImageView ivPhoto, @NonNull RelativeLayout layBtn,
      @NonNull ConstraintLayout layInput, @NonNull LayCommTitleBarBinding layTitleBar,
      @NonNull TextView tvAtlas, @NonNull TextView tvBottomHint, @NonNull TextView tvHintTitle,
      @NonNull TextView tvInputHint, @NonNull View vMiddle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.ivPhoto = ivPhoto;
    this.layInput = layInput;
    this.layTitleBar = layTitleBar;
    this.tvAtlas = tvAtlas;
    this.tvBottomHint = tvBottomHint;
    this.tvInputHint = tvInputHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAtlasDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent without
    // adding the view; if asked for, the add is done on the next line.
    View root = inflater.inflate(R.layout.activity_atlas_detail, parent, false);
    // Precondition: attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_atlas_detail, or the cast in the final
   * return throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityAtlasDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, if btn_reset is found but btn_save is not, id equals R.id.btn_save when control
    // reaches the exception.
    missingId: {
      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lay_btn;
      RelativeLayout layBtn = ViewBindings.findChildViewById(rootView, id);
      if (layBtn == null) {
        break missingId;
      }

      id = R.id.lay_input;
      ConstraintLayout layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.lay_title_bar;
      View layTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layTitleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and handed to LayCommTitleBarBinding.bind,
      // so the field exposes that nested binding rather than the raw view.
      LayCommTitleBarBinding binding_layTitleBar = LayCommTitleBarBinding.bind(layTitleBar);

      id = R.id.tv_atlas;
      TextView tvAtlas = ViewBindings.findChildViewById(rootView, id);
      if (tvAtlas == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityAtlasDetailBinding((ConstraintLayout) rootView, btnReset, btnSave, ivPhoto,
          layBtn, layInput, binding_layTitleBar, tvAtlas, tvBottomHint, tvHintTitle, tvInputHint,
          vMiddle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers can rely on every
    // field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
