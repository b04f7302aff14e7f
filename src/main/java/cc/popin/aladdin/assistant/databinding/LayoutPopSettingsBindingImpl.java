/*
 * Fills the settings pop-up binding's view fields from the inflated tree and runs the binding
 * batch cycle for a layout with no variables. The public constructor has mapBindings collect views
 * into a slot array, using the id-to-slot table from the static block, then passes those slots to
 * the base class in field order. Pending work is tracked in mDirtyFlags under the object's lock:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class LayoutPopSettingsBindingImpl extends LayoutPopSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag "layout/layout_pop_settings_0"; every other view is found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_item01, 1);
    sViewsWithIds.put(R.id.ll_item02, 2);
    sViewsWithIds.put(R.id.ll_item03, 3);
    sViewsWithIds.put(R.id.ll_item04, 4);
    sViewsWithIds.put(R.id.rml_setting_red_dot, 5);
    sViewsWithIds.put(R.id.ll_item05, 6);
    sViewsWithIds.put(R.id.ll_item06, 7);
    sViewsWithIds.put(R.id.alert_red_dot, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutPopSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root and 8 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutPopSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order. For example,
    // rml_setting_red_dot sits in slot 5 but fills the last parameter, rmlSettingRedDot, and
    // alert_red_dot in slot 8 fills the first.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is only needed while mapping, so it is cleared here. setRootTag then
    // records this binding on the root so it can be found from the view.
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
   * The initializer runs after the super constructor returns, so the constructor's closing
   * invalidateAll overwrites this value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
