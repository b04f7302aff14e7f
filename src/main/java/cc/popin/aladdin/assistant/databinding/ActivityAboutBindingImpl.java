/*
 * Binds the about screen's layout to typed view references for its parent class, with no data
 * variables to update. The public constructor has mapBindings walk the inflated tree into an
 * 11-slot array. The private constructor hands those slots to the parent and binds the included
 * layouts. invalidateAll then schedules one pass through executeBindings, which only clears the
 * dirty flags.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns: the include goes to slot
        // 2 and the text views to slots 6 to 10. Slots 0, 1, 3, 4 and 5 are filled by mapBindings
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_login_info, 2);
        sViewsWithIds.put(R.id.tv_aladdin_content, 6);
        sViewsWithIds.put(R.id.tv_suggestion, 7);
        sViewsWithIds.put(R.id.tv_provision, 8);
        sViewsWithIds.put(R.id.tv_protect, 9);
        sViewsWithIds.put(R.id.tv_settings, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor. Slot 2 becomes a
        // LayoutMeInfoBinding only when that view was found; otherwise the parent gets null.
        super(bindingComponent, root, 0
            , bindings[2] != null ? LayoutMeInfoBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            );
        // included divider lines are bound but not kept
        if (bindings[1] != null) {
            LayoutLineBinding.bind((View) bindings[1]);
        }
        if (bindings[3] != null) {
            LayoutLineBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            LayoutLineBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            LayoutLineBinding.bind((View) bindings[5]);
        }
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here, and it marks the whole layout for rebinding.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, a bind pass has nothing to set and only clears the flags, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
