/*
 * Abstract data-binding base for a help screen that lists Wi-Fi connection questions with
 * justified answer texts. It keeps only the back button and the question container as public
 * fields, and it passes the rest of its view arguments to no field.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.JustifyTextView;

public abstract class ActivityQuestionBinding extends ViewDataBinding {

  /**
   * Back control, taken from slot 4 of the concrete binding, where it is matched by the iv_back
   * id.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Container of the question list. It is found by binding tag, not by id.
   */
  @NonNull
  public final LinearLayout questionLayout;

  /**
   * The concrete subclass passes 0 for _localFieldCount because this layout observes no fields.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout questionLayout, LinearLayout llWifiDisconnect,
      Toolbar toolbar, TextView tvTitle, JustifyTextView tvWifiConnectAnswer01,
      JustifyTextView tvWifiConnectAnswer02, TextView tvWifiUnconnectQuestion01,
      TextView tvWifiUnconnectQuestion02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.questionLayout = questionLayout;
  }
}
