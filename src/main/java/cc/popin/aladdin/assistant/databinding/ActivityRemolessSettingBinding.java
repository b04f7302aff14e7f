/*
 * Abstract data-binding base for an infrared setting list screen with a toolbar, back icon, title,
 * divider line and a recycler view inside a relative-layout list container. Its constructor passes
 * only the binding component, root and local field count up to ViewDataBinding.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRemolessSettingBinding extends ViewDataBinding {

  /**
   * The subclass supplies the views from slots 1 through 6 and passes 0 for _localFieldCount.
   */
  protected ActivityRemolessSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, View line, RelativeLayout rlList,
      RecyclerView rvInfraredSetting, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
