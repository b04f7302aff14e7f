/*
 * Builds the password change binding from an inflated view tree. mapBindings fills an 18-slot
 * array using the static id table, and the constructor casts slots 5 to 17 for the base class. It
 * keeps the LinearLayouts at slots 0 and 1 privately, and runs LayoutLineBinding's bind on slots
 * 2, 3 and 4, which are absent from the id table. With no variables or observed fields,
 * invalidateAll just sets one dirty bit and executeBindings clears it.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 5; the constructor reads slots 0 to 4 directly, so they are not listed
        // here.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_old_pwd, 8);
        sViewsWithIds.put(R.id.et_old_pwd, 9);
        sViewsWithIds.put(R.id.rl_change_pwd, 10);
        sViewsWithIds.put(R.id.tv_new_pwd, 11);
        sViewsWithIds.put(R.id.et_new_pwd, 12);
        sViewsWithIds.put(R.id.iv_clear_old_pwd, 13);
        sViewsWithIds.put(R.id.rl_input_again, 14);
        sViewsWithIds.put(R.id.tv_input_again, 15);
        sViewsWithIds.put(R.id.et_input_again, 16);
        sViewsWithIds.put(R.id.btn_action, 17);
    }
    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The second LinearLayout from slot 1, likewise held to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, because slot 17 (btn_action) is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 17 (btn_action) becomes actionButton, and slots 16, 12 and 9 become etInputAgain,
        // etNewPwd and etOldPwd in that order.
        super(bindingComponent, root, 0
            , (Button) bindings[17]
            , (EditText) bindings[16]
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[14]
            , (Toolbar) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // included line layouts are bound only when present
        if (bindings[2] != null) {
            // The returned binding is not kept; the call only runs LayoutLineBinding's bind on
            // that view.
            LayoutLineBinding.bind((View) bindings[2]);
        }
        // The root slot is a plain LinearLayout rather than a base-class field, so its tag is
        // cleared through this private field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        if (bindings[3] != null) {
            LayoutLineBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            LayoutLineBinding.bind((View) bindings[4]);
        }
        setRootTag(root);
        // Starts the first bind pass once all slots have been cast and tags handled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although the layout has no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no change notification is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all this pass does; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
