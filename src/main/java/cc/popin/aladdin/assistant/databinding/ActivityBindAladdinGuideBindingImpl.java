/*
 * Concrete binding for the bind guide screen: it maps the layout's views into a seven-slot array,
 * wires the two included layouts as child bindings, and forwards invalidation, lifecycle and
 * execution to them. Its state is a bit mask of dirty flags guarded by this object's monitor: bit
 * 0x1 marks a change in layoutBindAladdin, 0x2 a change in layoutSearchDeviceList, and 0x4 a full
 * invalidation. Change notifications set bits and return true to ask for a rebind. executeBindings
 * clears the mask and then runs each child's pending bindings, the search list first.
 */
package cc.popin.aladdin.assistant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.R;

public class ActivityBindAladdinGuideBindingImpl extends ActivityBindAladdinGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 and 2 are the included layouts, and 3 to 6 are the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit inside the view at index 0; layout_search_device_list fills slot 1 and
        // layout_bind_aladdin fills slot 2, so the constructor casts bindings[1] and bindings[2]
        // to match.
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_device_list", "layout_bind_aladdin"},
            new int[] {1, 2},
            new int[] {R.layout.layout_search_device_list,
                R.layout.layout_bind_aladdin});
        // Maps each view id to its slot; the slot numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBindAladdinGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the filled array that the private constructor
        // unpacks; the count 7 must equal the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindAladdinGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves one observed field for each included binding, matching
        // cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBinding) bindings[2]
            , (cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Marks each nested binding as contained in this one, so rebind requests from them are
        // handled through this binding.
        setContainedBinding(this.layoutBindAladdin);
        setContainedBinding(this.layoutSearchDeviceList);
        // Slot 0 is the RelativeLayout root; its tag is cleared once the root has been mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit 0x4, replacing any pending child bits, then invalidates
     * both children before asking for a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutSearchDeviceList.invalidateAll();
        layoutBindAladdin.invalidateAll();
        requestRebind();
    }

    /**
     * True if this mask is non-zero or either child has pending work; the lock is held only while
     * reading the mask, not while asking the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearchDeviceList.hasPendingBindings()) {
            return true;
        }
        if (layoutBindAladdin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the lifecycle owner on to both included bindings after setting it here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSearchDeviceList.setLifecycleOwner(lifecycleOwner);
        layoutBindAladdin.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is layoutBindAladdin and 1 is layoutSearchDeviceList; any other id returns
     * false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBindAladdin((cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSearchDeviceList((cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; for example, a notification with fieldId 3 leaves the mask
     * unchanged and returns false.
     */
    private boolean onChangeLayoutBindAladdin(cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBinding LayoutBindAladdin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the method above, but sets bit 0x2.
     */
    private boolean onChangeLayoutSearchDeviceList(cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBinding LayoutSearchDeviceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is cleared under the lock before the children run, so a change reported during
     * execution sets a bit again and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in a fixed order: the search list first, then the bind layout.
        executeBindingsOn(layoutSearchDeviceList);
        executeBindingsOn(layoutBindAladdin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBindAladdin
        flag 1 (0x2L): layoutSearchDeviceList
        flag 2 (0x4L): null
    flag mapping end*/
}
