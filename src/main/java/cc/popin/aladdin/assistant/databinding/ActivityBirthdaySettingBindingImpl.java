/*
 * Builds the birthday setting binding: a static include table and id table tell mapBindings how to
 * place the layout into a 36-slot array, and the constructor casts those slots into the base class
 * fields. Unlike the simpler screens, it holds the included upload-success layout as a child
 * binding and forwards every phase of the bind cycle to it. invalidateAll invalidates the child,
 * hasPendingBindings consults it, setLifecycleOwner passes the owner down, and executeBindings
 * runs the child's pending bindings. A change reported for the child sets bit 0x1, while
 * invalidateAll sets bit 0x2.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.BirthdayRibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityBirthdaySettingBindingImpl extends ActivityBirthdaySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 36 matches the array length passed to mapBindings, so slots run from 0 to 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Slot 0, the root, contains one include: layout_upload_birth_success, whose binding lands
        // in slot 1 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_upload_birth_success"},
            new int[] {1},
            new int[] {R.layout.layout_upload_birth_success});
        // Id slots start at 2 because slot 0 is the root and slot 1 is taken by the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_del_user, 5);
        sViewsWithIds.put(R.id.toolbar_line, 6);
        sViewsWithIds.put(R.id.rl_detail_birth, 7);
        sViewsWithIds.put(R.id.rl_name_birth, 8);
        sViewsWithIds.put(R.id.tv_name_birth_title, 9);
        sViewsWithIds.put(R.id.tv_name_birth, 10);
        sViewsWithIds.put(R.id.iv_arrow_name, 11);
        sViewsWithIds.put(R.id.rl_day_birth, 12);
        sViewsWithIds.put(R.id.tv_day_birth_title, 13);
        sViewsWithIds.put(R.id.tv_day_birth, 14);
        sViewsWithIds.put(R.id.iv_arrow_day, 15);
        sViewsWithIds.put(R.id.rl_day_birth_display_time, 16);
        sViewsWithIds.put(R.id.tv_day_birth_display_title, 17);
        sViewsWithIds.put(R.id.tv_day_birth_display_time, 18);
        sViewsWithIds.put(R.id.iv_arrow_day_display, 19);
        sViewsWithIds.put(R.id.tv_upload_tips, 20);
        sViewsWithIds.put(R.id.rl_pic_detail, 21);
        sViewsWithIds.put(R.id.tv_pic_sel_birth_title, 22);
        sViewsWithIds.put(R.id.tv_pic_sel, 23);
        sViewsWithIds.put(R.id.rl_pic_birthday, 24);
        sViewsWithIds.put(R.id.fl_pic_birthday, 25);
        sViewsWithIds.put(R.id.iv_pic_birthday, 26);
        sViewsWithIds.put(R.id.iv_pic_shadow, 27);
        sViewsWithIds.put(R.id.tv_birthday_age, 28);
        sViewsWithIds.put(R.id.btn_birthday_bar_name, 29);
        sViewsWithIds.put(R.id.ll_save_birthday, 30);
        sViewsWithIds.put(R.id.btn_save_birthday, 31);
        sViewsWithIds.put(R.id.tv_save_birthday_tips, 32);
        sViewsWithIds.put(R.id.sv_list_birth, 33);
        sViewsWithIds.put(R.id.rcv_birth, 34);
        sViewsWithIds.put(R.id.ll_add_birth, 35);
    }

    public ActivityBirthdaySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 36 here must agree with the include table size and cover the highest slot, 35
        // (ll_add_birth).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityBirthdaySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, giving the included binding field id 0 for
        // onFieldChange. Slot 1 is cast to LayoutUploadBirthSuccessBinding, not to a view.
        super(bindingComponent, root, 1
            , (BirthdayRibbonView) bindings[29]
            , (Button) bindings[31]
            , (FrameLayout) bindings[25]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (CircleImageView) bindings[26]
            , (ImageView) bindings[27]
            , (LayoutUploadBirthSuccessBinding) bindings[1]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[30]
            , (RecyclerView) bindings[34]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[21]
            , (NestedScrollView) bindings[33]
            , (Toolbar) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[32]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            );
        // Links the included binding to this one as its container before the first invalidateAll,
        // which also reaches the child.
        setContainedBinding(this.uploadSuccessLayout);
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for a full rebind. Bit 0x1 is set only when
                // onChangeUploadSuccessLayout handles a child change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so that when executeBindings runs,
        // executeBindingsOn finds work pending in the child too.
        uploadSuccessLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then the child's; work pending in either
            // makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Without this check, the screen could report no pending work while the included layout
        // still had a rebind owed.
        if (uploadSuccessLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included layout, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUploadSuccessLayout((LayoutUploadBirthSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadSuccessLayout(LayoutUploadBirthSuccessBinding UploadSuccessLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 0x1 and returns true to request a rebind. Any
            // other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child right after the parent receives it, so both bindings
        // use one owner.
        uploadSuccessLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock. With no expressions in this layout, the only
            // remaining work is the child's.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings, for example those queued by the invalidateAll call in
        // the constructor.
        executeBindingsOn(uploadSuccessLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
