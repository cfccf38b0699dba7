/*
 * Stand-in for the data binding runtime's DataBinderMapper: the lookup from layout ids to binding
 * classes that each module provides.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding for a layout of one module and names the mappers of the modules it uses.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for a view inflated from layoutId, or null if this mapper does not know
     * that layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    /**
     * Same as above for a layout with several root views (a merge layout).
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                                  View[] view, int layoutId);

    /**
     * Returns the layout id for a root tag such as "layout/main_0", or 0 if unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * Returns the name of a BR id, or null if unknown.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * Mappers of the libraries this module depends on; none by default.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
