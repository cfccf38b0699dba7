/*
 * Stand-in for the data binding runtime's ViewDataBinding: maps a layout's views into slots,
 * schedules rebinds on the main looper, links included bindings to their parent and watches
 * observable variables. Only what the generated bindings of this app call is kept.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base class of the generated bindings.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;

    /**
     * One slot per observed local field, filled by updateRegistration.
     */
    private final FieldListener[] mFieldListeners;

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private boolean mPendingRebind;

    /**
     * Runs the pending bindings that requestRebind posted.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // Runs even while the root is detached; the runtime waits until the root is attached to a
        // window.
        executePendingBindings();
    };

    /**
     * Rebinds when the lifecycle owner starts, since rebinds wait while it is not started.
     */
    private final LifecycleEventObserver mStartObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    @Nullable
    private ViewDataBinding mContainingBinding;

    @Nullable
    private LifecycleOwner mLifecycleOwner;

    /**
     * @param bindingComponent unused: no binding adapter here needs a component
     * @param root             the root view of the bound layout
     * @param localFieldCount  number of observable fields the subclass registers
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the variable with this BR id; returns false if the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Pushes the changed values into the views.
     */
    protected abstract void executeBindings();

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Called when property fieldId of the observable in local field localFieldId changed. Returns
     * true if the binding must rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Runs the pending bindings now. An included binding asks its containing binding, which runs
     * its own and then its includes'.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsIfPending();
    }

    private void executeBindingsIfPending() {
        // Nothing guards reentry here; the runtime, when called during executeBindings, requests a
        // rebind instead of running again.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Runs the pending bindings of an included binding; called from the parent's executeBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsIfPending();
    }

    /**
     * Schedules one executePendingBindings on the main looper. Further calls do nothing until it
     * ran. While a lifecycle owner is set but not started, the rebind waits for its ON_START.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posted to the main looper at once; the runtime waits for the next Choreographer frame on
        // API 16 and up.
        mUiHandler.post(mRebindRunnable);
    }

    /**
     * Sets the owner whose start state gates rebinds.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
    }

    /**
     * Marks an included binding as contained by this one, so its rebinds go through this binding.
     */
    protected void setContainedBinding(@Nullable ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Observes the observable held in local field localFieldId, replacing what was observed there.
     * Null only stops the observation.
     */
    protected void updateRegistration(int localFieldId, @Nullable Observable observable) {
        // The same observable is removed and added again; the runtime keeps an existing
        // registration to it.
        FieldListener previous = mFieldListeners[localFieldId];
        if (previous != null) {
            previous.mTarget.removeOnPropertyChangedCallback(previous);
            mFieldListeners[localFieldId] = null;
        }
        if (observable != null) {
            // The observable holds this listener strongly; the runtime uses weak listeners so the
            // binding can be collected.
            FieldListener listener = new FieldListener(localFieldId, observable);
            observable.addOnPropertyChangedCallback(listener);
            mFieldListeners[localFieldId] = listener;
        }
    }

    /**
     * The real runtime tags the root with its binding so it can be found from the view. Nothing in
     * this app looks a binding up from a view, so nothing is stored.
     */
    protected void setRootTag(View view) {
    }

    /**
     * Walks the view tree under root and returns its views (and included bindings) by slot:
     * <ul>
     * <li>the root, tagged "layout/&lt;name&gt;_0", goes to slot 0;</li>
     * <li>a view tagged "binding_&lt;k&gt;" goes to slot k;</li>
     * <li>any other view whose id is in viewsWithIds goes to the slot mapped there;</li>
     * <li>a direct child of the view in slot k whose tag is "layout/&lt;name&gt;_0", where name is
     * one of the include names set for slot k, is bound as that layout and the binding goes to
     * the include's slot; its views are not walked.</li>
     * </ul>
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, @Nullable IncludedLayouts includes,
                                          @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
                                     Object[] bindings, @Nullable IncludedLayouts includes,
                                     @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout/")) {
            // Always slot 0; the runtime takes the number after the last underscore, so merge
            // roots tagged _1 or _2 get their own slots.
            index = 0;
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = Integer.parseInt(tagString.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null
                    && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * Binds child if it is the root of one of the layouts included by the view in slot index.
     * Returns true if it was.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
                                       Object[] bindings, IncludedLayouts includes, int index) {
        String[] names = includes.mLayouts[index];
        Object tag = child.getTag();
        if (names == null || !(tag instanceof String)) {
            return false;
        }
        String tagString = (String) tag;
        if (!tagString.startsWith("layout/") || !tagString.endsWith("_0")) {
            return false;
        }
        String name = tagString.substring("layout/".length(), tagString.length() - "_0".length());
        for (int i = 0; i < names.length; i++) {
            int slot = includes.mIndexes[index][i];
            if (names[i].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                        includes.mLayoutIds[index][i]);
                return true;
            }
        }
        return false;
    }

    /**
     * Inflates a layout and returns its binding; used by the generated static inflate methods.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
                                                                   int layoutId,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent,
                                                                   @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Binds an inflated root view; used by the generated static bind methods.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static double safeUnbox(@Nullable Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    public static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Which layouts the views in each slot include: names, the slots their bindings go to, and
     * their layout ids, all indexed by the including view's slot.
     */
    protected static class IncludedLayouts {
        private final String[][] mLayouts;
        private final int[][] mIndexes;
        private final int[][] mLayoutIds;

        public IncludedLayouts(int bindingCount) {
            mLayouts = new String[bindingCount][];
            mIndexes = new int[bindingCount][];
            mLayoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            mLayouts[index] = layouts;
            mIndexes[index] = indexes;
            mLayoutIds[index] = layoutIds;
        }
    }

    /**
     * Forwards property changes of an observed field to onFieldChange and rebinds if needed.
     */
    private final class FieldListener extends Observable.OnPropertyChangedCallback {
        private final int mLocalFieldId;
        private final Observable mTarget;

        FieldListener(int localFieldId, Observable target) {
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (onFieldChange(mLocalFieldId, sender, propertyId)) {
                requestRebind();
            }
        }
    }
}
