/*
 * Stand-in for the data binding runtime's DataBindingUtil: inflates or takes a data-bound layout
 * and builds its binding through the merged DataBinderMapperImpl.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Entry points that the app's activities, fragments and adapters use to get a binding.
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * The component handed to bindings when the caller gives none. No default component is ever
     * set in this app, so it is always null.
     */
    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        // The runtime instead returns the last component given to setDefaultComponent.
        return null;
    }

    /**
     * Inflates a data-bound layout with the default component and returns its binding.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
                                                        int layoutId, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /**
     * Inflates a data-bound layout and returns its binding. When the layout is attached to the
     * parent, its root is the last child the inflation added.
     */
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
                                                        int layoutId, @Nullable ViewGroup parent,
                                                        boolean attachToParent,
                                                        @Nullable DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // Only the last added child is bound; the runtime binds all roots a merge layout adds.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(bindingComponent, view, layoutId);
    }

    /**
     * Sets the activity's content to the layout and binds the view it added under
     * android.R.id.content.
     */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity,
                                                               int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
    }

    /**
     * Builds the binding for a root view inflated from layoutId; null if no mapper knows it.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
                                              View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
