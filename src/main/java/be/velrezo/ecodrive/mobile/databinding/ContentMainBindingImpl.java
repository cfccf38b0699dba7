/*
 * Concrete binding for content_main: one walk of the tree fills a 7-slot array, with the
 * LinearLayout root in slot 0 and six id'd views in slots 1 to 6, which the constructor casts into
 * the base fields. With no variables or observed fields, dirty tracking reduces to one pending bit
 * raised by invalidateAll and cleared by executeBindings.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public class ContentMainBindingImpl extends ContentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below: 1 constraint layout, 2 menu button, 3 title
        // text, 4 period button, 5 range text, 6 scroll view.
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.menu_image_button, 2);
        sViewsWithIds.put(R.id.app_bar_title_text_view, 3);
        sViewsWithIds.put(R.id.period_option_menu_button, 4);
        sViewsWithIds.put(R.id.selected_range_text_view, 5);
        sViewsWithIds.put(R.id.main_activity_fragment_container, 6);
    }
    /**
     * The root has no id and no field in the base class, so it is held only here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since bit 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings, so several invalidations before it runs lead to a
        // single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because invalidateAll and executeBindings change the flag and may run on other
        // threads than the caller.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The body does no view work, as nothing is bound; the pass only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
