/*
 * Concrete binding for the dashboard layout: the coordinator root fills slot 0, a LinearLayout
 * slot 1, and that LinearLayout includes the spider chart and score evolution chart layouts as
 * nested bindings in slots 2 and 3. Both nested bindings are observed as local fields 0 and 1,
 * each with its own dirty bit, while bit 0x4 marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both children, so the
 * dashboard and its charts rebind, report pending work and follow the lifecycle together.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public class DashBoardFragmentBindingImpl extends DashBoardFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, the LinearLayout, and the two nested bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit under slot 1, and names, slots and layout ids pair by position:
        // component_spider_layout fills slot 2 and the score evolution layout fills slot 3,
        // matching the casts in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"component_spider_layout", "global_score_evolution_chart_layout"},
            new int[] {2, 3},
            new int[] {R.layout.component_spider_layout,
                R.layout.global_score_evolution_chart_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DashBoardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashBoardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, one per nested binding, matching the two cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (be.velrezo.ecodrive.mobile.databinding.GlobalScoreEvolutionChartLayoutBinding) bindings[3]
            , (be.velrezo.ecodrive.mobile.databinding.ComponentSpiderLayoutBinding) bindings[2]
            );
        // Clears the marker tags on the root and on the inner LinearLayout; setRootTag then
        // attaches this binding to the root.
        this.dashboardConstraintLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full invalidation bit; the per-child bits 0x1 and 0x2 are raised
                // later by onFieldChange.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, or their views would keep old values after a full rebind
        // of the dashboard.
        manoeuvreChartLayout.invalidateAll();
        globalScoreEvolutionChartLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have work waiting in a child, so each child is asked in turn
        // and the first true ends the check.
        if (manoeuvreChartLayout.hasPendingBindings()) {
            return true;
        }
        if (globalScoreEvolutionChartLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child keeps its own lifecycle owner, so without passing it on the included layouts
        // would have none.
        manoeuvreChartLayout.setLifecycleOwner(lifecycleOwner);
        globalScoreEvolutionChartLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist at this level, so nothing is stored and the call reports true for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the local field index: 0 is the spider chart, 1 the score evolution
        // chart; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeManoeuvreChartLayout((be.velrezo.ecodrive.mobile.databinding.ComponentSpiderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGlobalScoreEvolutionChartLayout((be.velrezo.ecodrive.mobile.databinding.GlobalScoreEvolutionChartLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeManoeuvreChartLayout(be.velrezo.ecodrive.mobile.databinding.ComponentSpiderLayoutBinding ManoeuvreChartLayout, int fieldId) {
        if (fieldId == be.velrezo.ecodrive.mobile.BR._all) {
            synchronized(this) {
                    // Bits are ORed in, so with flags at 0 a change on the spider chart leaves
                    // 0x1, and a later change on the score chart makes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the library this change needs a rebind.
            return true;
        }
        // Changes to a single field of the child are not tracked here and ask for no rebind.
        return false;
    }
    private boolean onChangeGlobalScoreEvolutionChartLayout(be.velrezo.ecodrive.mobile.databinding.GlobalScoreEvolutionChartLayoutBinding GlobalScoreEvolutionChartLayout, int fieldId) {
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
            // Flags are cleared under the lock before the children run, so a change reported while
            // they execute sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this same pass, the spider
        // chart first, then the score evolution chart.
        executeBindingsOn(manoeuvreChartLayout);
        executeBindingsOn(globalScoreEvolutionChartLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manoeuvreChartLayout
        flag 1 (0x2L): globalScoreEvolutionChartLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
