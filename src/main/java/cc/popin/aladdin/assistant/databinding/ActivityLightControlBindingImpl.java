/*
 * Builds the light-control binding by walking the view tree once. Layout ids are mapped to slots
 * in an array, and each slot is cast and passed to the parent constructor in parameter order. The
 * layout declares no variables or observable fields, so the dirty-flag bookkeeping only records
 * that a first binding pass is due. invalidateAll sets that flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings simply clears it.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.LightOverlayView;

public class ActivityLightControlBindingImpl extends ActivityLightControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each layout id to its slot in the bindings array. Slot 0 is the root and is not listed,
    // so the ids fill slots 1 through 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_top, 1);
    sViewsWithIds.put(R.id.ll_light_control, 2);
    sViewsWithIds.put(R.id.ll_close_light, 3);
    sViewsWithIds.put(R.id.btn_close_light, 4);
    sViewsWithIds.put(R.id.ll_open_light, 5);
    sViewsWithIds.put(R.id.btn_open_light, 6);
    sViewsWithIds.put(R.id.ll_change_light, 7);
    sViewsWithIds.put(R.id.btn_change_light, 8);
    sViewsWithIds.put(R.id.tv_night, 9);
    sViewsWithIds.put(R.id.rl_light_control, 10);
    sViewsWithIds.put(R.id.light_panel, 11);
    sViewsWithIds.put(R.id.light_overlay, 12);
    sViewsWithIds.put(R.id.tv_light_all_on, 13);
    sViewsWithIds.put(R.id.tv_colder, 14);
    sViewsWithIds.put(R.id.tv_warmer, 15);
    sViewsWithIds.put(R.id.tv_brighter, 16);
    sViewsWithIds.put(R.id.tv_darker, 17);
    sViewsWithIds.put(R.id.ll_light_energy_sleep, 18);
    sViewsWithIds.put(R.id.tv_low_energy, 19);
    sViewsWithIds.put(R.id.tv_sleep_mode, 20);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long dirtyFlags = -1;

  public ActivityLightControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root in slot 0 plus the twenty ids listed in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityLightControlBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Each index must match the id table and the parent's parameter order. For example, slot 8
    // comes from btn_change_light and feeds btnChangeLight. A mismatched index hands the wrong
    // view to a field or fails the cast with ClassCastException.
    super(bindingComponent, root, 0, (ImageButton) bindings[8]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[6]
            , (LightOverlayView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (Button) bindings[19]
            , (TextView) bindings[9]
            , (Button) bindings[20]
            , (TextView) bindings[15]
            , (View) bindings[1]
            );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag the root layout carried, then setRootTag records this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass once all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variables exist to track separately.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write, so a
      // concurrent clear is never half-seen.
      if(dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so the value is ignored and every id reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no observed change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to views, so clearing the flag is the entire pass and makes
      // hasPendingBindings return false.
      this.dirtyFlags = 0;
    }
  }
}
