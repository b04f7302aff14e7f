/*
 * Finds the player-control views with mapBindings and hands them to ViewPlayerControlBinding. The
 * layout has no variables and no observed fields, so setVariable and onFieldChange store nothing,
 * and executeBindings only clears the dirty flags. invalidateAll sets one flag and requests a
 * rebind, and hasPendingBindings reports true until executeBindings runs.
 */
package cc.popin.aladdin.jetpackmvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPlayerControlBindingImpl extends ViewPlayerControlBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
    // RelativeLayout, which has no entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.exo_play, 1);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.exo_pause, 2);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.exo_load, 3);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.duration_text, 4);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.seek_bar, 5);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.title_text, 6);
  }

  public ViewPlayerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the number of slots: the root plus the six views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewPlayerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the root layout's own tag, then setRootTag links the root view to this binding.
    this.rlControlRoot.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set, although nothing is stored.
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
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; invalidateAll in the constructor then sets it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
