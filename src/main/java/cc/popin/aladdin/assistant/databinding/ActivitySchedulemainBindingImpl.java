/*
 * Connects the activity_schedulemain layout to its binding. The static table gives each of the 34
 * id-bearing views a slot from 1 to 34, and mapBindings walks the inflated tree once to fill a
 * 35-slot array, with slot 0 holding the root. The private constructor then hands each slot to the
 * matching base field. After construction the binding only tracks one dirty flag, set by
 * invalidateAll and cleared by executeBindings, because the layout has no variables or expressions
 * to apply.
 */
package cc.popin.aladdin.assistant.databinding;
import cc.popin.aladdin.assistant.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class ActivitySchedulemainBindingImpl extends ActivitySchedulemainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are what the constructor below indexes by. For example,
        // R.id.tv_friday maps to 30, so tvFriday is read from bindings[30].
        sViewsWithIds.put(R.id.page_title_bar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.et_schedule_title, 3);
        sViewsWithIds.put(R.id.tv_period, 4);
        sViewsWithIds.put(R.id.tv_daily, 5);
        sViewsWithIds.put(R.id.tv_all_day, 6);
        sViewsWithIds.put(R.id.tv_all_day_date, 7);
        sViewsWithIds.put(R.id.tv_period_start1, 8);
        sViewsWithIds.put(R.id.tv_period_start2, 9);
        sViewsWithIds.put(R.id.iv_to, 10);
        sViewsWithIds.put(R.id.tv_period_end1, 11);
        sViewsWithIds.put(R.id.tv_period_end2, 12);
        sViewsWithIds.put(R.id.ll_kurikaeshi, 13);
        sViewsWithIds.put(R.id.tv_kurikaeshi_nashi, 14);
        sViewsWithIds.put(R.id.tv_mainichi, 15);
        sViewsWithIds.put(R.id.tv_maisyuu, 16);
        sViewsWithIds.put(R.id.tv_monthly, 17);
        sViewsWithIds.put(R.id.tv_mainen, 18);
        sViewsWithIds.put(R.id.et_interval, 19);
        sViewsWithIds.put(R.id.tv_unit, 20);
        sViewsWithIds.put(R.id.ll_kijunn, 21);
        sViewsWithIds.put(R.id.tv_niki_kurikaeshi, 22);
        sViewsWithIds.put(R.id.tv_youbi_kurikaeshi, 23);
        sViewsWithIds.put(R.id.v_kijunn, 24);
        sViewsWithIds.put(R.id.ll_syuu, 25);
        sViewsWithIds.put(R.id.tv_monday, 26);
        sViewsWithIds.put(R.id.tv_tuesday, 27);
        sViewsWithIds.put(R.id.tv_wednesday, 28);
        sViewsWithIds.put(R.id.tv_thursday, 29);
        sViewsWithIds.put(R.id.tv_friday, 30);
        sViewsWithIds.put(R.id.tv_saturday, 31);
        sViewsWithIds.put(R.id.tv_sunday, 32);
        sViewsWithIds.put(R.id.tv_stop_nashi, 33);
        sViewsWithIds.put(R.id.tv_stop_custom, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySchedulemainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 is the root plus the 34 entries above, so it has to grow together with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySchedulemainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the indices jump around:
        // etInterval is slot 19, etScheduleTitle slot 3 and ivIcon slot 2. Slot 1 becomes a
        // PageTitleBarBinding when present and null otherwise, and slot 24 is passed as a plain
        // View.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , bindings[1] != null ? cc.popin.aladdin.assistant.databinding.PageTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, after the layout marker tag used to
        // find slot 0 has been cleared on the line above.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so invalidating everything means setting 0x1 before
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a batch is still owed. The initial all-ones value is replaced
            // by 0x1 in the constructor's call to invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so the id and value are discarded and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that no observed field change needs a rebind; with a
        // local field count of 0, nothing is observed.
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
