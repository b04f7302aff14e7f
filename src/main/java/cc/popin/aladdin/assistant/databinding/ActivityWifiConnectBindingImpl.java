/*
 * Connects the activity_wifi_connect layout to its binding fields. The constructor has mapBindings
 * walk the inflated tree once into an eleven-entry array, using the static id table, and then
 * hands the views to the parent. The layout has no variables or observed fields, so a bind cycle
 * only sets and clears one dirty bit under the instance lock.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityWifiConnectBindingImpl extends ActivityWifiConnectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag "layout/activity_wifi_connect_0"; every other view is found by id.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes read in the private constructor. Changing one side
    // alone gives a field the wrong view or fails a cast.
    sViewsWithIds.put(R.id.iv_wifi_connect_left, 1);
    sViewsWithIds.put(R.id.tv_wifi_ssid, 2);
    sViewsWithIds.put(R.id.tv_device_total, 3);
    sViewsWithIds.put(R.id.rv_device_list, 4);
    sViewsWithIds.put(R.id.ll_unconnect, 5);
    sViewsWithIds.put(R.id.iv_unconnect, 6);
    sViewsWithIds.put(R.id.tv_question, 7);
    sViewsWithIds.put(R.id.tv_answer, 8);
    sViewsWithIds.put(R.id.btn_research, 9);
    sViewsWithIds.put(R.id.btn_link_to_wifi, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityWifiConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root and 10 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityWifiConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in the parent's parameter order, not slot order: slot 8 (tv_answer) comes first and
    // slot 10 (btn_link_to_wifi) comes last. Each cast must fit the view class in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag only served to find slot 0, so it is cleared here. setRootTag then stores
    // this binding on the root so that DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /** The layout declares no variables, so every id is accepted and ignored. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so running the batch only clears the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Java runs this initializer after the parent constructor returns, so the field reads 0 inside
   * that call. The constructor's invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
