/*
 * Concrete binding for the birthday edit screen: a thirteen-slot view map with one included
 * layout, layout_upload_birth_success, wired as a child binding. The dirty mask has bit 0x1 for a
 * change reported by that child and bit 0x2 for a full invalidation, both guarded by this object's
 * monitor. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding and then on the child. executeBindings clears the mask before running the child's
 * pending work.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityBirthdayEditBindingImpl extends ActivityBirthdayEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, the include at 1, and eleven views with ids at 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include lives in the root view at index 0 and is placed in slot 1, which the
        // constructor casts to LayoutUploadBirthSuccessBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_upload_birth_success"},
            new int[] {1},
            new int[] {R.layout.layout_upload_birth_success});
        // The slot numbers here must match the casts in the private constructor; for example,
        // ucrop_birth maps to 8, which is cast to UCropView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
        sViewsWithIds.put(R.id.toolbar_line, 6);
        sViewsWithIds.put(R.id.rl_pic_edit, 7);
        sViewsWithIds.put(R.id.ucrop_birth, 8);
        sViewsWithIds.put(R.id.iv_pic_shadow, 9);
        sViewsWithIds.put(R.id.tv_birthday_age, 10);
        sViewsWithIds.put(R.id.btn_birthday_bar_name, 11);
        sViewsWithIds.put(R.id.tv_tips_mode_sel, 12);
    }

    public ActivityBirthdayEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must equal the IncludedLayouts size so that every slot has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBirthdayEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single included binding, which is observed as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (cc.popin.aladdin.assistant.view.BirthdayRibbonView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (cc.popin.aladdin.assistant.databinding.LayoutUploadBirthSuccessBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.yalantis.ucrop.view.UCropView) bindings[8]
            );
        // Makes the included binding contained in this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutUploadBirthSuccess);
        // this.root is the RelativeLayout from slot 0, while the bare root is the constructor's
        // View parameter; the tag is cleared on the field's view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces the mask with 0x2, and the child is invalidated as
                // well.
                mDirtyFlags = 0x2L;
        }
        layoutUploadBirthSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this mask or the child has any; the child is asked
        // outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUploadBirthSuccess.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps this binding and the child on the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutUploadBirthSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutUploadBirthSuccess((cc.popin.aladdin.assistant.databinding.LayoutUploadBirthSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutUploadBirthSuccess(cc.popin.aladdin.assistant.databinding.LayoutUploadBirthSuccessBinding LayoutUploadBirthSuccess, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true so a rebind is requested; any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is reset under the lock before the child runs, so changes reported in the
        // meantime set a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutUploadBirthSuccess);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutUploadBirthSuccess
        flag 1 (0x2L): null
    flag mapping end*/
}
