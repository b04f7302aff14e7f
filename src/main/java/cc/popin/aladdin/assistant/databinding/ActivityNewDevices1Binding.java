/*
 * Abstract data-binding base for a screen with a frame container, a back icon, a toolbar and a
 * title text. Its constructor receives those views but passes only the binding component, root
 * view and local field count up to ViewDataBinding, so subclasses get no view fields from it.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewDevices1Binding extends ViewDataBinding {

  protected ActivityNewDevices1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout devicesRoot, ImageView ivBack, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
