/*
 * Binds the photo crop screen. Static tables place its views and three included layouts in a
 * 17-slot array, and the constructor casts those slots into the base class fields. A four-bit
 * dirty mask records what needs rebinding: bits 0 to 2 are set by change notices from the included
 * bindings, and bit 3 is set by invalidateAll. Any set bit, here or in an included binding, counts
 * as pending. Each rebind clears the mask and then rebinds the three included layouts in turn.
 */
package cc.popin.aladdin.assistant.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class UcropActivityPhotoboxBindingImpl extends UcropActivityPhotoboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the panel that hosts the includes, slots 2 to 4 are the
        // included layouts, and slots 5 to 16 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The layout names, slot numbers and layout resources are matched by position, so
        // reordering one array without the others puts a binding in the wrong slot.
        sIncludes.setIncludes(1, 
            new String[] {"layout_crop_type_shape", "layout_crop_type_finger_color", "layout_crop_type_pic_brightness"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_crop_type_shape,
                R.layout.layout_crop_type_finger_color,
                R.layout.layout_crop_type_pic_brightness});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tablayout, 8);
        sViewsWithIds.put(R.id.v_top, 9);
        sViewsWithIds.put(R.id.v_top2, 10);
        sViewsWithIds.put(R.id.ucrop_frame, 11);
        sViewsWithIds.put(R.id.image_view_logo, 12);
        sViewsWithIds.put(R.id.ucrop, 13);
        sViewsWithIds.put(R.id.v_bottom, 14);
        sViewsWithIds.put(R.id.wrapper_controls, 15);
        sViewsWithIds.put(R.id.tv_finish, 16);
    }

    public UcropActivityPhotoboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 17 here must equal the IncludedLayouts size and the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UcropActivityPhotoboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 3 gives one observed field per included binding, matching ids 0
        // to 2 in onFieldChange. Arguments follow the base constructor's parameter order, not slot
        // order; for example, slot 12 goes to ivLogo.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (cc.popin.aladdin.assistant.databinding.LayoutCropTypeFingerColorBinding) bindings[3]
            , (cc.popin.aladdin.assistant.databinding.LayoutCropTypePicBrightnessBinding) bindings[4]
            , (cc.popin.aladdin.assistant.databinding.LayoutCropTypeShapeBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (com.yalantis.ucrop.view.UCropView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            );
        this.panelLayout.setTag(null);
        // Attaches each included binding to this one as its container, so their rebinds run within
        // this binding's pass.
        setContainedBinding(this.layoutShape);
        setContainedBinding(this.layoutFingerColor);
        setContainedBinding(this.layoutPicBrightness);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones starting mask with
        // 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so one call marks the whole screen stale.
        layoutShape.invalidateAll();
        layoutFingerColor.invalidateAll();
        layoutPicBrightness.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutShape.hasPendingBindings()) {
            return true;
        }
        if (layoutFingerColor.hasPendingBindings()) {
            return true;
        }
        if (layoutPicBrightness.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        layoutShape.setLifecycleOwner(lifecycleOwner);
        layoutFingerColor.setLifecycleOwner(lifecycleOwner);
        layoutPicBrightness.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for the brightness, shape and finger color bindings;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePicBrightness((cc.popin.aladdin.assistant.databinding.LayoutCropTypePicBrightnessBinding) object, fieldId);
            case 1 :
                return onChangeShape((cc.popin.aladdin.assistant.databinding.LayoutCropTypeShapeBinding) object, fieldId);
            case 2 :
                return onChangeFingerColor((cc.popin.aladdin.assistant.databinding.LayoutCropTypeFingerColorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicBrightness(cc.popin.aladdin.assistant.databinding.LayoutCropTypePicBrightnessBinding ViewModel
        , int fieldId) {
        // 0: any field of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShape(cc.popin.aladdin.assistant.databinding.LayoutCropTypeShapeBinding ViewModel
        , int fieldId) {
        // Setting bit 0x2 and returning true tells the caller a rebind is needed; other field ids
        // leave the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFingerColor(cc.popin.aladdin.assistant.databinding.LayoutCropTypeFingerColorBinding ViewModel
        , int fieldId) {
        // For example, a mask of 0 becomes 0x4 here, and hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the included bindings run, so a change
            // notice arriving during the pass sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutShape);
        executeBindingsOn(layoutFingerColor);
        executeBindingsOn(layoutPicBrightness);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPicBrightness
        flag 1 (0x2L): layoutShape
        flag 2 (0x4L): layoutFingerColor
        flag 3 (0x8L): null
    flag mapping end*/
}
