/*
 * Connects the album-binding layout to its parent's fields without any data variables. mapBindings
 * returns eleven slots, and the private constructor passes them to the parent in order.
 * invalidateAll then schedules a bind pass whose only effect is clearing the dirty flags.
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
import cc.popin.aladdin.assistant.view.VerificationCodeView;

public class ActivityAlbumBindBindingImpl extends ActivityAlbumBindBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 10 are assigned by view id. The root RelativeLayout lands in slot 0 without an id
   * entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_description, 4);
    sViewsWithIds.put(R.id.cet_input, 5);
    sViewsWithIds.put(R.id.ll_upload, 6);
    sViewsWithIds.put(R.id.tv_upload, 7);
    sViewsWithIds.put(R.id.tv_unbind, 8);
    sViewsWithIds.put(R.id.tv_change, 9);
    sViewsWithIds.put(R.id.tv_content, 10);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits are set at start, so the binding is pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityAlbumBindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityAlbumBindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5, the view with id cet_input, is cast to VerificationCodeView and becomes
    // verificationCodeView. If the layout holds another type there, the cast throws
    // ClassCastException.
    super(bindingComponent, root, 0, (VerificationCodeView) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[6], (Toolbar) bindings[1], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then keeps this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses, and it covers the whole layout.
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
      mDirtyFlags = 0;
    }
  }
}
