/*
 * Plain view binding for the fish layout, without the data-binding machinery. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up three required
 * children by id and wraps them, with the root, in an immutable holder. If any child is missing,
 * bind throws instead of returning a partial binding.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cc.popin.aladdin.assistant.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * All fields are final and are set only by the private constructor, so every instance comes from
 * bind.
 */
public final class LayoutFishBornBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFishBorn;

  @NonNull
  public final ImageView ivFishSpin;

  @NonNull
  public final View viewFishBorn;

  private LayoutFishBornBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFishBorn,
      @NonNull ImageView ivFishSpin, @NonNull View viewFishBorn) {
    this.rootView = rootView;
    this.ivFishBorn = ivFishBorn;
    this.ivFishSpin = ivFishSpin;
    this.viewFishBorn = viewFishBorn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFishBornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFishBornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached and added by hand afterwards. Passing attachToParent
    // as true therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_fish_born, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFishBornBinding bind(@NonNull View rootView) {
    // Each id is tried in turn; the first one not found is named in the exception.
    int id;
    // Leaving the labeled block early skips the return, and id still holds the lookup that failed.
    missingId: {
      id = R.id.iv_fish_born;
      ImageView ivFishBorn = ViewBindings.findChildViewById(rootView, id);
      if (ivFishBorn == null) {
        break missingId;
      }

      id = R.id.iv_fish_spin;
      ImageView ivFishSpin = ViewBindings.findChildViewById(rootView, id);
      if (ivFishSpin == null) {
        break missingId;
      }

      id = R.id.view_fish_born;
      View viewFishBorn = ViewBindings.findChildViewById(rootView, id);
      if (viewFishBorn == null) {
        break missingId;
      }

      // This cast assumes the root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutFishBornBinding((RelativeLayout) rootView, ivFishBorn, ivFishSpin,
          viewFishBorn);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
