/*
 * Builds the birthday mode selection binding: mapBindings places the inflated view tree into an
 * array using the slot numbers in a static id table, and the constructor casts those slots into
 * the base class's fields. It declares no variables and observes no fields, so its bind cycle only
 * sets and clears a single dirty bit. The constructor calls invalidateAll, which marks the bit and
 * asks for a rebind, and executeBindings later clears the bit without touching any view.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityBirthdayModeSelBindingImpl extends ActivityBirthdayModeSelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and is not
        // listed, so ids occupy slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_mode_sel_next, 4);
        sViewsWithIds.put(R.id.toolbar_line, 5);
        sViewsWithIds.put(R.id.iv_mode_img, 6);
        sViewsWithIds.put(R.id.tv_tips_mode_sel, 7);
        sViewsWithIds.put(R.id.ll_bottom_mode_sel, 8);
        sViewsWithIds.put(R.id.iv_birth_mode01, 9);
        sViewsWithIds.put(R.id.iv_birth_mode02, 10);
        sViewsWithIds.put(R.id.iv_birth_mode03, 11);
    }

    public ActivityBirthdayModeSelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 passed to mapBindings is the array length, which is one more than the highest
        // slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBirthdayModeSelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order: slot 2 (iv_back) becomes
        // ivBack, and slot 0, the root, becomes rootLayout. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tag on the root layout before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the sole flag this layout uses, replacing the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed. With no variables, this holds only
            // between invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted even though nothing is stored, so a caller setting
        // a variable gets true and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll uses, so hasPendingBindings
        // sees a consistent value. There are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
