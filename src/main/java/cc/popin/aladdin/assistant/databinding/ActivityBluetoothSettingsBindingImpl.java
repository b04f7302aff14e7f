/*
 * Creates the Bluetooth settings binding: the inflated root and a static id table go to
 * mapBindings, which fills a 13-slot array, and each slot is then cast for the base constructor.
 * There are no includes, variables or observed fields. After the constructor's invalidateAll, the
 * bind cycle only turns one dirty bit on and back off, and executeBindings changes no view.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.SwitchView;

public class ActivityBluetoothSettingsBindingImpl extends ActivityBluetoothSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // Ids map to slots 1 through 12; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.fl_switch_bluetooth, 5);
        sViewsWithIds.put(R.id.sw_switch_bluetooth, 6);
        sViewsWithIds.put(R.id.ll_link_list, 7);
        sViewsWithIds.put(R.id.rcv_link_list, 8);
        sViewsWithIds.put(R.id.fl_switch_found, 9);
        sViewsWithIds.put(R.id.sw_switch_found, 10);
        sViewsWithIds.put(R.id.tv_bottom_text01, 11);
        sViewsWithIds.put(R.id.tv_bottom_text02, 12);
    }

    public ActivityBluetoothSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means nothing is observed. Slot 0 becomes rootLayout, and slots
        // 6 and 10 are the two SwitchView instances.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[2]
            , (View) bindings[4]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (SwitchView) bindings[6]
            , (SwitchView) bindings[10]
            , (Toolbar) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first bind pass only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to bind; it only records that a
                // rebind was requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
