/*
 * Holds the views of the common title bar layout through view binding, with no dirty flags or
 * variables. inflate inflates R.layout.lay_comm_title_bar and passes the result to bind. bind
 * looks up the back button and the title text under the root and builds the instance through the
 * private constructor, and getRoot returns the root RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cc.popin.aladdin.assistant.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayCommTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  private LayCommTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCommTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayCommTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view gets its layout parameters from
    // parent and is added by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_comm_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayCommTitleBarBinding bind(@NonNull View rootView) {
    // Each id is tried in turn; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with a
      // ClassCastException even when both ids are found.
      return new LayCommTitleBarBinding((RelativeLayout) rootView, btnBack, tvTitle);
    }
    // id still holds the lookup that failed when the block was left; if only the back button was
    // found, the message names the tv_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
