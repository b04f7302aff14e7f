/*
 * Builds the concrete binding for fragment_fish_detail. mapBindings walks the inflated tree once
 * and fills a 28-slot array: slot 0 is the ScrollView root, and slots 1 to 27 are the views listed
 * in the id table. The constructor hands those 27 views to the parent's fields. The layout has no
 * variables or observed fields, so the dirty-flag methods only track whether a pass is pending,
 * sharing mDirtyFlags under a lock on the binding.
 */
package cc.popin.aladdin.assistant.databinding;
import cc.popin.aladdin.assistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class FragmentFishDetailBindingImpl extends FragmentFishDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are present, so no include table is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry pairs a view id with the array slot mapBindings stores that view in. The
        // slots run from 1 to 27 with no gaps, and slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.iv_fish, 1);
        sViewsWithIds.put(R.id.iv_fish_flash, 2);
        sViewsWithIds.put(R.id.tv_fish_name, 3);
        sViewsWithIds.put(R.id.iv_change_name, 4);
        sViewsWithIds.put(R.id.tv_fish_level, 5);
        sViewsWithIds.put(R.id.tv_fish_level_num, 6);
        sViewsWithIds.put(R.id.tv_fish_age, 7);
        sViewsWithIds.put(R.id.tv_fish_buy, 8);
        sViewsWithIds.put(R.id.tv_grow, 9);
        sViewsWithIds.put(R.id.pb_grow, 10);
        sViewsWithIds.put(R.id.tv_hungry, 11);
        sViewsWithIds.put(R.id.iv_eat_hint1, 12);
        sViewsWithIds.put(R.id.iv_eat_hint2, 13);
        sViewsWithIds.put(R.id.tv_eat_hint, 14);
        sViewsWithIds.put(R.id.pb_hungry, 15);
        sViewsWithIds.put(R.id.ll_can_add, 16);
        sViewsWithIds.put(R.id.tv_add_fish, 17);
        sViewsWithIds.put(R.id.btn_add_fish, 18);
        sViewsWithIds.put(R.id.btn_add_fish_long, 19);
        sViewsWithIds.put(R.id.tv_up_to_limit, 20);
        sViewsWithIds.put(R.id.ll_edit_fish, 21);
        sViewsWithIds.put(R.id.tv_edit_fish, 22);
        sViewsWithIds.put(R.id.ll_reset, 23);
        sViewsWithIds.put(R.id.tv_reset_fish_hint, 24);
        sViewsWithIds.put(R.id.btn_reset_fish, 25);
        sViewsWithIds.put(R.id.btn_reset_fish_image, 26);
        sViewsWithIds.put(R.id.tv_reset_fish_long, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFishDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the highest slot in the id table, to cover the root. Adding an id
        // entry past 27 needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentFishDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the parent's field order, not slot order. For example, the first
        // argument, addFishButton, takes slot 18, the btn_add_fish view, and the last,
        // upToLimitHintText, takes slot 20.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (cc.popin.aladdin.assistant.view.StrokeTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            );
        // The root comes from slot 0 and is a ScrollView, unlike the LinearLayout and FrameLayout
        // roots of the other layouts here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with bit 0 alone, the only flag in the
                // mapping below.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library to run executeBindings later instead of binding right
        // away.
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
            // Returns true for any variable id without storing the value; this class holds no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the parent that no change to an observed field needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps an invalidateAll that arrives
            // afterwards pending for the next pass.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
