/*
 * Resolves the login layout into a sixteen-slot array and hands the cast views to the parent
 * constructor. Slot 1 is reserved for an included line layout, which is bound separately and only
 * when present. Flag handling matches the other variable-free bindings: invalidateAll marks a pass
 * as due, and executeBindings clears the mark without touching any view.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 2, because slot 0 is the root and slot 1 is left for the included layout
    // checked in the constructor.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_register, 5);
    sViewsWithIds.put(R.id.iv_top, 6);
    sViewsWithIds.put(R.id.tv_label_account, 7);
    sViewsWithIds.put(R.id.et_account, 8);
    sViewsWithIds.put(R.id.iv_clear_account, 9);
    sViewsWithIds.put(R.id.tv_label_pwd, 10);
    sViewsWithIds.put(R.id.et_pwd, 11);
    sViewsWithIds.put(R.id.iv_clear_pwd, 12);
    sViewsWithIds.put(R.id.btn_action, 13);
    sViewsWithIds.put(R.id.tv_forget_pwd, 14);
    sViewsWithIds.put(R.id.tv_bottom, 15);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: root, included layout, and ids 2 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, slot 13 (btn_action)
    // comes first as btnAction, and slot 8 (et_account) second.
    super(bindingComponent, root, 0, (Button) bindings[13]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (Toolbar) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
    // the included separator line layout
    if(bindings[1] != null) {
      // Runs only when the slot was filled. The returned binding is not kept, so no field refers
      // to the included layout.
      LayoutLineBinding.bind((View) bindings[1]);
    }
    // The root is held privately as a LinearLayout; the cast fails if the layout's root is a
    // different type.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the first pass is requested only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit exists, because the layout has no variables.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until executeBindings resets the flag to zero.
      if(dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and ignored, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the lock is the whole binding pass for this layout.
      this.dirtyFlags = 0;
    }
  }
}
