/*
 * Resolves the main layout into a twenty-four-slot array, casts each slot to the parent's declared
 * type, and passes them in parameter order. The root occupies slot 0 and is held privately. The
 * layout has no variables or observed fields, so the dirty flag only marks the first pass, which
 * executeBindings clears without touching any view.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.popin.aladdin.assistant.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_device_connect, 2);
    sViewsWithIds.put(R.id.iv_qr_scan, 3);
    sViewsWithIds.put(R.id.iv_logout, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_switch, 6);
    sViewsWithIds.put(R.id.iv_add_device, 7);
    sViewsWithIds.put(R.id.iv_first_bind, 8);
    sViewsWithIds.put(R.id.ll_status, 9);
    sViewsWithIds.put(R.id.iv_status, 10);
    // Slot 11 becomes the parent's viewPager field, even though the id name differs.
    sViewsWithIds.put(R.id.viewpager_main, 11);
    sViewsWithIds.put(R.id.v_tab, 12);
    sViewsWithIds.put(R.id.rl_disconnect_snack_bar, 13);
    sViewsWithIds.put(R.id.tv_disconnect_snack_bar, 14);
    sViewsWithIds.put(R.id.alphaIndicator, 15);
    sViewsWithIds.put(R.id.ll_remote, 16);
    sViewsWithIds.put(R.id.ll_treasure, 17);
    sViewsWithIds.put(R.id.iv_main_treasure, 18);
    sViewsWithIds.put(R.id.iv_main_treasure_badge, 19);
    sViewsWithIds.put(R.id.tv_main_treasure, 20);
    // Slot 21 is passed as the llSpeaker argument, so this id feeds that field despite its
    // spelling.
    sViewsWithIds.put(R.id.ll_spaker, 21);
    sViewsWithIds.put(R.id.ll_aladdin, 22);
    // Slot 23 is the highest index, which is why the array needs 24 slots.
    sViewsWithIds.put(R.id.col_tab, 23);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: root plus ids 1 through 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts are listed in parameter order, not slot order. For example, slot 15 (alphaIndicator)
    // comes first and slot 23 (col_tab) second. Slot 17 must be a ConstraintLayout, or the cast
    // fails with ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[15]
            , (CoordinatorLayout) bindings[23]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[17]
            , (RelativeLayout) bindings[13]
            , (Toolbar) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , (ViewPager) bindings[11]
            );
    // The root must be a RelativeLayout for this cast to succeed.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the scheduled pass sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit suffices because no variables are declared.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Consistent with writes because it reads under the same lock.
      if(dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is ignored for any id; there is nothing to store.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply to views; the pass only resets the flag.
      this.dirtyFlags = 0;
    }
  }
}
