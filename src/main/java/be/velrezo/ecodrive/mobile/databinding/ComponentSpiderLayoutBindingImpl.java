/*
 * Binds the spider chart component layout by resolving its root container and five views (progress
 * bar, error image, error text, title and chart view) into the typed fields of
 * ComponentSpiderLayoutBinding. The layout declares no variables and observes no fields, so the
 * dirty flag only records whether a rebind pass is pending, and executeBindings just clears it.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public class ComponentSpiderLayoutBindingImpl extends ComponentSpiderLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot in the bindings array that the constructor casts from, so these
        // numbers must stay in step with the casts; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.risk_manoeuvre_progressBar, 1);
        sViewsWithIds.put(R.id.risk_manoeuvre_error_image_view, 2);
        sViewsWithIds.put(R.id.risk_manoeuvre_error_text_view, 3);
        sViewsWithIds.put(R.id.manoeuvre_spider_title_text_view, 4);
        sViewsWithIds.put(R.id.manoeuvre_spider_chart_view, 5);
    }

    public ComponentSpiderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five mapped ids, all resolved in one walk of
        // the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ComponentSpiderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.highsoft.highcharts.core.HIChartView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the marker tag on the root container, and setRootTag then stores this binding on
        // the root so later lookups of that view return this object.
        this.manoeuvreSpiderConstraintLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so the first rebind runs executeBindings even though no
        // change was ever reported.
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
        // No variables exist in this layout, so nothing is stored and the call reports true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that invalidateAll uses means hasPendingBindings reads
        // false once a pass has run.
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
