/*
 * Binds the photo upload screen layout, whose root is a ConstraintLayout holding a Lottie
 * animation view and a loading text. Both inflate methods end in bind, which requires both
 * children and throws a NullPointerException naming the first missing id. Only the animation view
 * is kept as a public field.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityAtlasPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  private ActivityAtlasPhotoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, and nothing attached.
   */
  @NonNull
  public static ActivityAtlasPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the view is attached separately
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_atlas_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasPhotoUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // Checked first, so a layout that lacks both children reports lottie_view.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Both lookups passed; the loading text is checked for presence and passed to the
      // constructor.
      return new ActivityAtlasPhotoUploadBinding((ConstraintLayout) rootView, lottieView,
          tvLoading);
    }
    // id still holds whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
