/*
 * Declares the data-binding base for the bind guide screen and exposes its two included layouts as
 * nested bindings. Subclasses map the views and pass them in. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and keeps only the two nested bindings
 * as fields.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindAladdinGuideBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBindAladdinBinding layoutBindAladdin;

  @NonNull
  public final LayoutSearchDeviceListBinding layoutSearchDeviceList;

  protected ActivityBindAladdinGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LayoutBindAladdinBinding layoutBindAladdin,
      LayoutSearchDeviceListBinding layoutSearchDeviceList, View line, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBindAladdin = layoutBindAladdin;
    this.layoutSearchDeviceList = layoutSearchDeviceList;
  }
}
