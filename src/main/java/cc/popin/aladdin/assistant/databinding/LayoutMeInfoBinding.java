/*
 * Wraps the inflated account header and gives callers direct references to its buttons, login
 * frame, logged-in and not-logged-in panels and email text. Callers either inflate the layout
 * through an inflate overload or pass an already inflated root to bind. Both routes end in bind,
 * which looks up each child by id and builds the instance only when all of them are found. The
 * references are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was made from.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.popin.aladdin.assistant.R;

/**
 * View binding of layout_me_info, the account header of the "Me" tab (included in activity_about
 * as include_login_info).
 */
public final class LayoutMeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final FrameLayout frameLogin;

  @NonNull
  public final LinearLayout linearMeLogged;

  @NonNull
  public final LinearLayout linearMeNoneLogin;

  @NonNull
  public final TextView tvEmail;

  private LayoutMeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin,
      @NonNull Button btnRegister,
      @NonNull FrameLayout frameLogin,
      @NonNull LinearLayout linearMeLogged,
      @NonNull LinearLayout linearMeNoneLogin,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.frameLogin = frameLogin;
    this.linearMeLogged = linearMeLogged;
    this.linearMeNoneLogin = linearMeNoneLogin;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_me_info, parent, false);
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
  public static LayoutMeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break out of this block leaves id
    // naming the first view that was not found. The lookups run in the order written.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.frame_login;
      FrameLayout frameLogin = ViewBindings.findChildViewById(rootView, id);
      if (frameLogin == null) {
        break missingId;
      }

      id = R.id.linear_me_logged;
      LinearLayout linearMeLogged = ViewBindings.findChildViewById(rootView, id);
      if (linearMeLogged == null) {
        break missingId;
      }

      id = R.id.linear_me_none_login;
      LinearLayout linearMeNoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearMeNoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new LayoutMeInfoBinding((LinearLayout) rootView, btnLogin, btnRegister, frameLogin, linearMeLogged, linearMeNoneLogin, tvEmail);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout without the email field reports the name of tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
