/*
 * Builds the remote controller panel binding from an inflated tree and keeps the binding dirty
 * state for a layout that declares no variables. mapBindings walks the tree once, placing each
 * view whose id is in the static table into its numbered slot and the tagged root into slot 0. The
 * private constructor then hands those slots to the base class. Rebinding is driven through
 * mDirtyFlags, read and written only under the object's lock: invalidateAll marks it and requests
 * a rebind, and executeBindings resets it.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class LayoutRemoteControllerBindingImpl extends LayoutRemoteControllerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag "layout/layout_remote_controller_0"; every other view is found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.remote_control_layout, 1);
    sViewsWithIds.put(R.id.btn_boot, 2);
    sViewsWithIds.put(R.id.open_tver_icon, 3);
    sViewsWithIds.put(R.id.btn_screenshot, 4);
    sViewsWithIds.put(R.id.remote_controller_view, 5);
    sViewsWithIds.put(R.id.btn_back, 6);
    sViewsWithIds.put(R.id.btn_voice, 7);
    sViewsWithIds.put(R.id.btn_home, 8);
    sViewsWithIds.put(R.id.iv_volume_down_bg, 9);
    sViewsWithIds.put(R.id.btn_menus, 10);
    sViewsWithIds.put(R.id.iv_volume_up_bg, 11);
    sViewsWithIds.put(R.id.asr_view, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LayoutRemoteControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root and 12 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private LayoutRemoteControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ: btn_back is slot 6 but the second parameter, and
    // asr_view in slot 12 is the first. Each cast must match the view's class in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (cc.popin.aladdin.assistant.view.AsrView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (cc.popin.aladdin.assistant.view.RemoteControllerView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing the binding on the root lets it be retrieved from that view later. The invalidateAll
    // that follows queues the first pass.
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

  /** The layout declares no variables, so every id is accepted and ignored. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to evaluate, so running the batch only clears the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. Field initializers run before the rest of the constructor body, so
   * the constructor's invalidateAll replaces this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
