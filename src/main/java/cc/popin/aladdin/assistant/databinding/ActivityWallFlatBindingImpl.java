/*
 * Binds activity_wall_flat. A static table gives each of the seventeen ids a slot from 1 to 17,
 * mapBindings fills an eighteen-slot array with those views plus the RelativeLayout root in slot
 * 0, and the private constructor casts every slot into ActivityWallFlatBinding's fields. With no
 * variables or observable fields, the only state is mDirtyFlags, guarded by synchronized(this).
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package cc.popin.aladdin.assistant.databinding;
import cc.popin.aladdin.assistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class ActivityWallFlatBindingImpl extends ActivityWallFlatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are fixed here. Adding a view means a new slot number, a larger count
        // passed to mapBindings and a new cast in the constructor.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.fl_mask, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_toast, 4);
        sViewsWithIds.put(R.id.ll_root, 5);
        sViewsWithIds.put(R.id.ll_start, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.ll_capture, 8);
        sViewsWithIds.put(R.id.tv_retake, 9);
        sViewsWithIds.put(R.id.iv_capture, 10);
        sViewsWithIds.put(R.id.ll_end, 11);
        sViewsWithIds.put(R.id.ll_before, 12);
        sViewsWithIds.put(R.id.iv_before, 13);
        sViewsWithIds.put(R.id.ll_after, 14);
        sViewsWithIds.put(R.id.iv_after, 15);
        sViewsWithIds.put(R.id.tv_restart, 16);
        sViewsWithIds.put(R.id.tv_exit, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWallFlatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWallFlatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: afterImage is the first superclass parameter, so bindings[15], the view with id
        // iv_after, is cast to ImageView first. The rest follow alphabetical field order down to
        // toastView, which takes bindings[4].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is a RelativeLayout here; a different root type in the layout would make this
        // cast throw ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
            // Any nonzero value, including the all-ones initial value, counts as pending.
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
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
