/*
 * Keeps only the root RelativeLayout of the login-detail screen as a public field. The logout
 * view, bluetooth frame, back image, toolbar, title and user-name views are accepted by the
 * constructor but not stored.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  protected ActivityLoginDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogout, RelativeLayout rootLayout, FrameLayout flSwitchBluetooth,
      ImageView ivBack, Toolbar toolbar, TextView tvTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
