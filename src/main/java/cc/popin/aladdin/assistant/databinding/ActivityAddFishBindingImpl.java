/*
 * Links the add-fish layout to its parent's view fields; the screen holds no variables, so each
 * bind pass only clears flags. mapBindings builds twelve slots, the private constructor forwards
 * them in the parent's order, and invalidateAll queues the first pass.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityAddFishBindingImpl extends ActivityAddFishBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 11 come from view ids. Slot 0 is the root ConstraintLayout, which mapBindings fills
   * itself.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fish_toolbar, 1);
    sViewsWithIds.put(R.id.iv_fish_back, 2);
    sViewsWithIds.put(R.id.tv_fish_title, 3);
    sViewsWithIds.put(R.id.tv_fish_hint, 4);
    sViewsWithIds.put(R.id.tv_fish_dialog, 5);
    sViewsWithIds.put(R.id.linearLayout2, 6);
    sViewsWithIds.put(R.id.tv_take_photo_fish, 7);
    sViewsWithIds.put(R.id.tv_pic_fish, 8);
    sViewsWithIds.put(R.id.view2, 9);
    sViewsWithIds.put(R.id.tv_art_hint, 10);
    sViewsWithIds.put(R.id.tv_art_bt, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set at construction, so hasPendingBindings reports true until the first pass
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public ActivityAddFishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityAddFishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must line up with the parent's parameter order. For example, slot 2 (iv_fish_back)
    // becomes ivBack and slot 3 (tv_fish_title) becomes tvTitle.
    super(bindingComponent, root, 0, (Toolbar) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (View) bindings[9]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping; setRootTag then stores this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the single flag in use, and it means the whole layout.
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
      // Nothing is bound from variables, so resetting the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
