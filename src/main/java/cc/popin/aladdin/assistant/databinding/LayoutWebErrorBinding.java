package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

/**
 * View binding of layout_web_error, the page shown when a web page fails to load (included in
 * activity_web as layout_error).
 */
public final class LayoutWebErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWebError;

  private LayoutWebErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWebError) {
    this.rootView = rootView;
    this.tvWebError = tvWebError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated layout. A missing view raises NullPointerException naming its
   * id, and a root of another class raises ClassCastException.
   */
  @NonNull
  public static LayoutWebErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_web_error;
      TextView tvWebError = ViewBindings.findChildViewById(rootView, id);
      if (tvWebError == null) {
        break missingId;
      }

      return new LayoutWebErrorBinding((LinearLayout) rootView, tvWebError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
