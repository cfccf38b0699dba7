/*
 * Concrete binding for the two-section layout: the LinearLayout root fills slot 0, the two section
 * LinearLayouts slots 1 and 2, and the dashboard and trip list bindings included in them slots 3
 * and 4. Both nested bindings are observed as local fields 0 and 1 with dirty bits 0x1 and 0x2,
 * and 0x4 marks a full invalidation. Each lifecycle call (invalidate, pending check, lifecycle
 * owner, execute) is passed down to both children, and the dashboard child passes it on to its
 * charts.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public class DynamicViewLayoutBindingImpl extends DynamicViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, two sections and two nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Section slot 1 hosts the dashboard fragment layout, whose binding fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"dash_board_fragment"},
            new int[] {3},
            new int[] {R.layout.dash_board_fragment});
        // Section slot 2 hosts the trip list fragment layout, whose binding fills slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"trip_list_fragment"},
            new int[] {4},
            new int[] {R.layout.trip_list_fragment});
        // Nothing is looked up by id in this layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DynamicViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the base constructor: dashboard binding from slot 3, its section from
        // 1, trip list binding from 4, its section from 2.
        super(bindingComponent, root, 2
            , (be.velrezo.ecodrive.mobile.databinding.DashBoardFragmentBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (be.velrezo.ecodrive.mobile.databinding.TripListFragmentBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Marker tags are cleared on both sections and the root before setRootTag attaches this
        // binding to the root.
        this.dashboardLinearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tripsListLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full invalidation bit is set; the per-child bits come from
                // onFieldChange.
                mDirtyFlags = 0x4L;
        }
        // Calling the dashboard child also invalidates its two charts, so one call here refreshes
        // every level below.
        dashboardIncludedLayout.invalidateAll();
        tripsListIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work can sit in a child or a grandchild while this binding is clean, so each
        // child is asked, and the dashboard answers for its charts.
        if (dashboardIncludedLayout.hasPendingBindings()) {
            return true;
        }
        if (tripsListIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included layouts, and through the dashboard its charts,
        // on the same owner as this binding.
        dashboardIncludedLayout.setLifecycleOwner(lifecycleOwner);
        tripsListIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so nothing is stored and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the dashboard binding and 1 the trip list binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardIncludedLayout((be.velrezo.ecodrive.mobile.databinding.DashBoardFragmentBinding) object, fieldId);
            case 1 :
                return onChangeTripsListIncludedLayout((be.velrezo.ecodrive.mobile.databinding.TripListFragmentBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeDashboardIncludedLayout(be.velrezo.ecodrive.mobile.databinding.DashBoardFragmentBinding DashboardIncludedLayout, int fieldId) {
        if (fieldId == be.velrezo.ecodrive.mobile.BR._all) {
            synchronized(this) {
                    // With flags at 0x4 from invalidateAll, a full dashboard change gives 0x5; a
                    // trip list change then gives 0x7.
                    mDirtyFlags |= 0x1L;
            }
            // True asks the library for a rebind of this binding.
            return true;
        }
        return false;
    }
    private boolean onChangeTripsListIncludedLayout(be.velrezo.ecodrive.mobile.databinding.TripListFragmentBinding TripsListIncludedLayout, int fieldId) {
        if (fieldId == be.velrezo.ecodrive.mobile.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a change arriving mid-pass raises
            // a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // Runs the dashboard's bindings, which in turn run its charts, then the trip list's, all
        // in this pass.
        executeBindingsOn(dashboardIncludedLayout);
        executeBindingsOn(tripsListIncludedLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardIncludedLayout
        flag 1 (0x2L): tripsListIncludedLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
