/*
 * Connects the account info layout to its parent's view fields; the screen has no data variables.
 * mapBindings collects nineteen slots, and the private constructor forwards them to the parent in
 * its parameter order. invalidateAll then schedules a bind pass that only clears the dirty flags.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityAccountInfoBindingImpl extends ActivityAccountInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 18 are assigned by view id. Slot 0 is the root layout, which mapBindings fills
   * without an id entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.v_line, 4);
    sViewsWithIds.put(R.id.rl_change_pwd, 5);
    sViewsWithIds.put(R.id.tv_pwd_label, 6);
    sViewsWithIds.put(R.id.tv_change_pwd, 7);
    sViewsWithIds.put(R.id.v_line02, 8);
    sViewsWithIds.put(R.id.rl_aladdin_id_point, 9);
    sViewsWithIds.put(R.id.tv_account_info_point_title, 10);
    sViewsWithIds.put(R.id.tv_account_info_point, 11);
    sViewsWithIds.put(R.id.v_line03, 12);
    sViewsWithIds.put(R.id.rl_aladdin_id_add_card, 13);
    sViewsWithIds.put(R.id.tv_account_info_add_card_title, 14);
    sViewsWithIds.put(R.id.tv_account_info_add_card, 15);
    sViewsWithIds.put(R.id.rl_aladdin_delete_acccount, 16);
    sViewsWithIds.put(R.id.tv_account_delete, 17);
    sViewsWithIds.put(R.id.tv_logout, 18);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits are set at start, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type the parent expects in that position. For example, slot 16
    // (rl_aladdin_delete_acccount) becomes rlDeleteAccount and slot 13 (rl_aladdin_id_add_card)
    // becomes rlAddCard. A view of another type at a mapped id fails here with ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[2],
        (RelativeLayout) bindings[16], (RelativeLayout) bindings[13],
        (RelativeLayout) bindings[9], (RelativeLayout) bindings[5],
        (Toolbar) bindings[1], (TextView) bindings[17],
        (TextView) bindings[15], (TextView) bindings[14],
        (TextView) bindings[11], (TextView) bindings[10],
        (TextView) bindings[7], (TextView) bindings[18],
        (TextView) bindings[6], (TextView) bindings[3],
        (View) bindings[4], (View) bindings[8],
        (View) bindings[12]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses, and it stands for the whole layout.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no variables to apply, so the pass just resets the flags.
      mDirtyFlags = 0;
    }
  }
}
