/*
 * Concrete binding for the device setup screen. Static tables declare two included layouts inside
 * the view at slot 1 and map 52 view ids to slots 4 through 55, so mapBindings fills a 56-slot
 * array. The constructor casts each slot to its view type for the base and registers the two
 * included bindings as contained. It then tags the root and marks everything dirty. Invalidation,
 * pending checks, lifecycle owner and binding execution are all forwarded to the two child
 * bindings. Changes reported by a child set its own dirty bit.
 */
package cc.popin.aladdin.assistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewDevicesBindingImpl extends ActivityNewDevicesBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 56 is the total slot count, and it must match the count passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
    // The view at slot 1 holds two includes. The search-device-list layout goes to slot 2 and the
    // bind-aladdin layout to slot 3, and mapBindings inflates them as child bindings into those
    // slots.
    sIncludes.setIncludes(1, 
            new String[] {"layout_search_device_list", "layout_bind_aladdin"},
            new int[] {2, 3},
            new int[] {cc.popin.aladdin.assistant.R.layout.layout_search_device_list, cc.popin.aladdin.assistant.R.layout.layout_bind_aladdin});
    // Slots 4 through 55 are found by view id, while slots 0 and 1 are found by binding tag. Every
    // index here must stay unique, and each must line up with the cast used for it in the
    // constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.toolbar, 4);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_back, 5);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_title, 6);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_skip, 7);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.line, 8);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.num_dot, 9);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_start, 10);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_speaker_config, 11);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_add, 12);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_searching, 13);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_search_title, 14);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_search, 15);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_no_result, 16);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_desc, 17);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_scan_retry, 18);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_result, 19);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.txt_speaker_found, 20);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.rcv_speaker_devices, 21);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_wifi_list, 22);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.rcv_wifi, 23);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_wifi_scan_retry, 24);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_wifi, 25);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_question, 26);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ssid_edit_text, 27);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_change_wifi, 28);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_password_title, 29);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.rl_password, 30);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.password_edit_text, 31);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_change_pass_type, 32);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_clear_pwd, 33);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_config, 34);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.ll_wifi_configing, 35);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.progressBar, 36);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.txt_output_copy, 37);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.txt_output, 38);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.cur_sel_device_aladdin2, 39);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_aladdin2_title, 40);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin2_item01, 41);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin2_item02, 42);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin2_item03, 43);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin2_item04, 44);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_finish_aladdin2, 45);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.cur_sel_device_aladdin, 46);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_aladdin1_title, 47);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin1_item01, 48);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin1_item02, 49);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_finish_aladdin1, 50);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.cur_sel_device_aladdin_vase, 51);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.tv_aladdin_vase_title, 52);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin_vase_item01, 53);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.iv_aladdin_vase_item02, 54);
    sViewsWithIds.put(cc.popin.aladdin.assistant.R.id.btn_finish_aladdin_vase, 55);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Container of the two includes at slot 1. It is found by tag, not by id.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public ActivityNewDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the 56-slot array before the private constructor casts each entry. A layout edit that
    // changes a view's type makes the matching cast throw ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }
  private ActivityNewDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer ids 0 and 1 for bindAladdin and searchDeviceList,
    // which is the numbering used by onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.TextView) bindings[28]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[50]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[55]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[24]
        , (android.widget.RelativeLayout) bindings[46]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[51]
        , (android.widget.TextView) bindings[48]
        , (android.widget.TextView) bindings[49]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[42]
        , (android.widget.TextView) bindings[43]
        , (android.widget.TextView) bindings[44]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBinding) bindings[3]
        , (cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBinding) bindings[2]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[22]
        , (cc.popin.aladdin.assistant.view.NumView) bindings[9]
        , (android.widget.EditText) bindings[31]
        , (android.widget.ProgressBar) bindings[36]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.EditText) bindings[27]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[40]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[20]
        );
    // Registering each child as contained links it to this parent, so the child's rebind requests
    // run through this binding's rebind pass. The fields are set only by the super call, so this
    // has to come after it.
    setContainedBinding(this.bindAladdin);
    setContainedBinding(this.searchDeviceList);
    // Tags on the two tag-located views are cleared once mapping is done.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Starting dirty makes the first frame bind this layout and, through executeBindings, both
    // children.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is flag 2, the "rebind everything" bit. Bits 0x1 and 0x2 are set only by change
        // notices from the children.
        mDirtyFlags = 0x4L;
    }
    // The children are invalidated too, so a full rebind also refreshes both included layouts.
    searchDeviceList.invalidateAll();
    bindAladdin.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work counts here if this binding or either child still has dirty flags. For example,
    // with mDirtyFlags at 0 and searchDeviceList still dirty, the method returns true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (searchDeviceList.hasPendingBindings()) {
        return true;
    }
    if (bindAladdin.hasPendingBindings()) {
        return true;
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
    // localFieldId picks the child that fired: 0 is bindAladdin and 1 is searchDeviceList. Any
    // other id is not handled and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeBindAladdin((cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBinding) object, fieldId);
      case 1 :
        return onChangeSearchDeviceList((cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-object change, marks bit 0x1 and returns true, which asks the base
   * to schedule a rebind. Any specific property id returns false and changes nothing. For example,
   * flags of 0x2 become 0x3.
   */
  private boolean onChangeBindAladdin(cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBinding BindAladdin, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Same rule as onChangeBindAladdin but on bit 0x2. For example, flags of 0 become 0x2 and the
   * method returns true.
   */
  private boolean onChangeSearchDeviceList(cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBinding SearchDeviceList, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchDeviceList.setLifecycleOwner(lifecycleOwner);
    bindAladdin.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared inside the lock before any work runs, so a change arriving during the pass
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(searchDeviceList);
    // executeBindingsOn runs each child's pending bindings now, searchDeviceList first and then
    // bindAladdin, so both are current when this pass ends.
    executeBindingsOn(bindAladdin);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bindAladdin
      flag 1 (0x2L): searchDeviceList
      flag 2 (0x4L): null
    flag mapping end*/
}
