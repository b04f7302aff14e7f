/*
 * Concrete binding for the infrared setting screen. Static id mappings let mapBindings fill a
 * seven-slot array whose root is a relative layout at slot 0. The constructor casts slots 1
 * through 6 for the base, clears the root's tag, stores this binding on the root and marks itself
 * dirty. No variables or fields are observed, so executeBindings only resets the dirty flag.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRemolessSettingBindingImpl extends ActivityRemolessSettingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 through 6 are found by id. Only slot 0, the root, is found by tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.toolbar, 1);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_back, 2);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_title, 3);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.line, 4);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.rl_list, 5);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.rv_infrared_setting, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityRemolessSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indexes 0 through 6. The count must exceed the highest index used here,
    // which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityRemolessSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast types must match the layout's view types, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The root was found by its binding tag, and the tag is cleared once mapping is done.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first frame after construction runs one binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and the mapping lists it as null, meaning "rebind everything".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Zeroing the flags completes the pass, because no expressions are bound.
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
