/*
 * Abstract base for a touchpad layout; its protected constructor forwards the binding component,
 * root and local field count to ViewDataBinding and keeps no view fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTouchpadBinding extends ViewDataBinding {
  protected ViewTouchpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ImageButton btnBack, ImageButton btnHome, ImageButton btnMenus,
      LinearLayout llBottom, ImageView touchPad) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
