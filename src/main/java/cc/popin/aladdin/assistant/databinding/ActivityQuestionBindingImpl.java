/*
 * Concrete binding for the Wi-Fi help screen. mapBindings fills an 11-slot array: slots 0, 1 and 2
 * are found by tag and slots 3 through 10 by id. The constructor hands these views to the base,
 * clears the tags it used and binds an included line layout when one is present. It then tags the
 * root and marks itself dirty. There are no variables or observed fields, so a rebind only resets
 * the dirty flag.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQuestionBindingImpl extends ActivityQuestionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids map to slots 3 through 10. Slot 1, the question layout, and slot 2, the line include,
    // have no id entry and are found by tag.
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.toolbar, 3);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_back, 4);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_title, 5);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_wifi_disconnect, 6);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_wifi_unconnect_question01, 7);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_wifi_connect_answer01, 8);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_wifi_unconnect_question02, 9);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_wifi_connect_answer02, 10);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover indexes 0 through 10. sIncludes is null, so no include declarations are
    // supplied here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The question layout at slot 1 is passed second, matching the questionLayout field. The back
    // button comes from slot 4.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (cc.popin.aladdin.assistant.JustifyTextView) bindings[8]
        , (cc.popin.aladdin.assistant.JustifyTextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // questionLayout was located by its binding tag, so the tag is cleared now that mapping is
    // done.
    this.questionLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 is null when no tagged line view exists, and binding is then skipped.
    if (bindings[2] != null) {
      LayoutLineBinding.bind((android.view.View) bindings[2]);
    }
    setRootTag(root);
    // Marks the binding dirty so the first frame runs executeBindings once.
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
      // Returns true until executeBindings resets the flags to 0.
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
      // Resetting the flags is all a rebind does, because the layout binds no expressions.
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
