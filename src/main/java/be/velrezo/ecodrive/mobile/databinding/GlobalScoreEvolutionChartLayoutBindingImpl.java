/*
 * Concrete binding for the global score evolution chart card. It maps the root ConstraintLayout
 * and five child views by id, passes all six to the base class and queues a first bind. There are
 * no variables or observed fields, so a bind pass only clears the dirty flag.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public class GlobalScoreEvolutionChartLayoutBindingImpl extends GlobalScoreEvolutionChartLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so the mapped ids start at 1.
        sViewsWithIds.put(R.id.global_score_evolution_progress_bar, 1);
        sViewsWithIds.put(R.id.global_score_evolution_error_image_view, 2);
        sViewsWithIds.put(R.id.global_score_evolution_error_text_view, 3);
        sViewsWithIds.put(R.id.global_score_evolution_title_text_view, 4);
        sViewsWithIds.put(R.id.global_score_evolution_chart_view, 5);
    }

    public GlobalScoreEvolutionChartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GlobalScoreEvolutionChartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot given in sViewsWithIds; for example, the chart id is put
        // at 5, so bindings[5] is cast to HIChartView. The argument order differs from slot order
        // because it follows the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.highsoft.highcharts.core.HIChartView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root is a base-class field here rather than a private mboundView0, so its tag is
        // cleared through that field before setRootTag links the root to this binding.
        this.globalScoreEvolutionConstraintLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
