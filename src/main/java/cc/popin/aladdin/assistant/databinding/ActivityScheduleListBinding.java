/*
 * Abstract data-binding base for a schedule list screen. It exposes a back image, a recycler view,
 * a pull-to-refresh container and an included title bar binding. The static inflate methods
 * inflate the schedule-list layout through ViewDataBinding.inflateInternal, and a concrete
 * subclass supplies the view instances.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityScheduleListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Binding of the included page title bar.
   */
  @NonNull
  public final PageTitleBarBinding titleBar;

  /**
   * contentView is accepted but not stored in any field.
   */
  protected ActivityScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, ImageView backImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, PageTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which may be null if none was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityScheduleListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false give a detached view tree that the caller must
    // attach. The cast assumes the layout's binding class extends this type.
    return (ActivityScheduleListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_schedule_list, null, false, component);
  }
}
