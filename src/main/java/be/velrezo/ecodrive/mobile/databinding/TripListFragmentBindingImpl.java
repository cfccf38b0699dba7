/*
 * Binds the trip list screen's progress bar to the progressStatus variable: the bar is visible
 * only while the status is LOADING and gone for every other value, including null.
 * setProgressStatus or setVariable stores the status, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates the visibility when 0x1 or
 * the invalidate bit 0x2 is set. The other six views are only located once by id and exposed
 * through the base class fields.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.velrezo.ecodrive.mobile.R;

public class TripListFragmentBindingImpl extends TripListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without bound expressions are found by id and placed in slots 2 to 7; slot 0 is
        // the root and slot 1 the progress bar.
        sViewsWithIds.put(R.id.back_to_top_floating_button, 2);
        sViewsWithIds.put(R.id.trips_error_image_view, 3);
        sViewsWithIds.put(R.id.trips_error_text_view, 4);
        sViewsWithIds.put(R.id.trip_nested_scroll_view, 5);
        sViewsWithIds.put(R.id.journey_list_recycler_view, 6);
        sViewsWithIds.put(R.id.under_trip_list_message_text_view, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TripListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the progress bar and the six views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TripListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the progress bar, the one view that executeBindings updates, get their
        // tags reset.
        this.tripListProgressbar.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no status set yet, the progress bar starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x2 alone is enough for executeBindings to redo the
                // visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than progressStatus; an object of another type passed
        // with that id fails on the cast.
        boolean variableSet = true;
        // 9 is the id of the "progressStatus" variable
        if (be.velrezo.ecodrive.mobile.BR.progressStatus == variableId) {
            setProgressStatus((be.velrezo.ecodrive.mobile.retrofit.model.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressStatus(@Nullable be.velrezo.ecodrive.mobile.retrofit.model.Status ProgressStatus) {
        // Stored before the dirty bit, so the queued pass reads this status.
        this.mProgressStatus = ProgressStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.progressStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a status set during the pass marks the binding dirty
        // again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        be.velrezo.ecodrive.mobile.retrofit.model.Status progressStatus = mProgressStatus;
        int progressStatusEcodriveMobileRetrofitModelStatusLOADINGTripListProgressbarViewVISIBLEViewGONE = 0;
        boolean progressStatusEcodriveMobileRetrofitModelStatusLOADING = false;

        // Compares enum constants by identity, so a null status is simply unequal to LOADING and
        // yields GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read progressStatus == Status.LOADING
            progressStatusEcodriveMobileRetrofitModelStatusLOADING = (progressStatus) == (be.velrezo.ecodrive.mobile.retrofit.model.Status.LOADING);
            if ((dirtyFlags & 0x3L) != 0) {
                    if(progressStatusEcodriveMobileRetrofitModelStatusLOADING) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }

                    // read progressStatus == Status.LOADING ? View.VISIBLE : View.GONE
                    progressStatusEcodriveMobileRetrofitModelStatusLOADINGTripListProgressbarViewVISIBLEViewGONE = ((progressStatusEcodriveMobileRetrofitModelStatusLOADING) ? (android.view.View.VISIBLE)  : (android.view.View.GONE) );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so the bar takes up no space in the layout while not
            // loading.
            this.tripListProgressbar.setVisibility(progressStatusEcodriveMobileRetrofitModelStatusLOADINGTripListProgressbarViewVISIBLEViewGONE);
        }
    }
}
