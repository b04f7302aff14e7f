/*
 * Maps the login-detail layout into a seven-slot array, with the root in slot 0 and six ids in
 * slots 1–6. Unlike its sibling bindings, it passes the root itself to the parent, which stores it
 * in the public rootLayout field. After that, the root's tag is cleared, the binding is recorded
 * on the root, and a first pass is requested. No variables exist, so the dirty flag only marks
 * that pass.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityLoginDetailBindingImpl extends ActivityLoginDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.fl_switch_bluetooth, 4);
    sViewsWithIds.put(R.id.tv_user_name, 5);
    sViewsWithIds.put(R.id.btn_logout, 6);
  }

  /**
   * Starts with all bits set, so a binding pass reads as pending before invalidateAll narrows it
   * to 0x1.
   */
  private long dirtyFlags = -1;

  public ActivityLoginDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root plus the six listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityLoginDetailBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // bindings[0] is passed as the rootLayout argument, so the root arrives through the parent
    // rather than a private field. Slot 6 (btn_logout) is cast to TextView, which is the type the
    // parent declares.
    super(bindingComponent, root, 0, (TextView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
    // Uses the parent's field set during super. It is safe to read here only because the super
    // call has already assigned it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit, since no variables need their own flags.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock that guards every write, so the answer is consistent with a concurrent
      // executeBindings.
      if(dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variables are declared, so the value is ignored for every id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are tracked, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view work is needed; resetting the flag ends the pass.
      this.dirtyFlags = 0;
    }
  }
}
