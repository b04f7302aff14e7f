/*
 * Concrete binding for the new-devices layout that has a linear-layout root. Its static tables let
 * mapBindings collect views into a six-slot array. The constructor hands those views to the
 * abstract base, binds one included line layout, tags the root and marks the binding dirty. With
 * no variables or observed fields, a rebind only clears the dirty flag.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewDevices1BindingImpl extends ActivityNewDevices1Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array: toolbar 2, back icon 3, title 4,
    // devices container 5. Slot 0 is the root, and slot 1 has no id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.toolbar, 2);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_back, 3);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_title, 4);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.devices_root, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityNewDevices1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover root slot 0 through slot 5. sIncludes is null, so mapBindings finds no
    // include declarations here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityNewDevices1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 1 is filled only if mapBindings located a tagged view for it, so a layout without that
    // view leaves it null and the line binding is skipped.
    if (bindings[1] != null) {
      LayoutLineBinding.bind((android.view.View) bindings[1]);
    }
    // The root is found through its binding tag. Clearing the tag afterwards leaves the view with
    // no stale tag once mapping is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // The constructor ends dirty, so the first frame after construction runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is this class's only bit, and the flag mapping lists it as null, meaning
        // "rebind everything". Setting it replaces the all-ones initial value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is still queued. executeBindings resets the flags to 0,
      // which makes this return false.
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
      // Clearing the flags is the only work done, because the layout binds no expressions.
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
