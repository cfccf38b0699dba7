/*
 * Fills the trip details binding: it keeps one variable, the trip, and passes it down to the
 * included trip item binding. Its 13 view slots include two child bindings, the trip item and the
 * spider chart layouts, placed inside the second and third containers. Work on this binding is
 * repeated on both children: invalidateAll, hasPendingBindings and setLifecycleOwner each cascade,
 * and executeBindings runs the children after its own step. The dirty bits are 0x1 and 0x2 for the
 * two children, 0x4 for the trip and 0x8 for rebind-all.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;

public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Reserves include entries for all 13 binding slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The container in slot 1 holds trip_item_layout, whose binding goes into slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"trip_item_layout"},
            new int[] {3},
            new int[] {R.layout.trip_item_layout});
    // The container in slot 2 holds component_spider_layout, whose binding goes into slot 4.
    sIncludes.setIncludes(2, 
            new String[] {"component_spider_layout"},
            new int[] {4},
            new int[] {R.layout.component_spider_layout});
    // Slots 5 to 12 are found by view id; slots 0 to 4 are the root, the two containers and the
    // two child bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar_constraintLayout, 5);
    sViewsWithIds.put(R.id.back_image_button, 6);
    sViewsWithIds.put(R.id.app_bar_title_text_view, 7);
    sViewsWithIds.put(R.id.trip_activity_main_constraintLayout, 8);
    sViewsWithIds.put(R.id.map_image_button, 9);
    sViewsWithIds.put(R.id.loading_map_data_progressBar, 10);
    sViewsWithIds.put(R.id.map_layout, 11);
    sViewsWithIds.put(R.id.mapView, 12);
  }

  public ActivityTripDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots, indexes 0 to 12, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityTripDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: local field 0 is tripDetailsLayout and 1 is tripManoeuvreChartLayout, as
    // onFieldChange expects.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (com.google.android.gms.maps.MapView) bindings[12]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
        , (be.velrezo.ecodrive.mobile.databinding.TripItemLayoutBinding) bindings[3]
        , (be.velrezo.ecodrive.mobile.databinding.ComponentSpiderLayoutBinding) bindings[4]
        );
    // Resets the tags of the root and the two containers, slots 0, 1 and 2.
    this.currentTripDetailsLayout.setTag(null);
    this.graphLayout.setTag(null);
    this.mainLayout.setTag(null);
    setRootTag(root);
    // Starts with rebind-all so the first pass passes the trip down and runs both children.
    invalidateAll();
  }

  /**
   * Sets only bit 0x8 and also marks both children fully dirty, so the whole tree redraws on the
   * next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    tripDetailsLayout.invalidateAll();
    tripManoeuvreChartLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if this binding or either child has any.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (tripDetailsLayout.hasPendingBindings()) {
        return true;
    }
    if (tripManoeuvreChartLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only BR.trip is accepted; other ids return false and change nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (be.velrezo.ecodrive.mobile.BR.trip == variableId) {
      setTrip((be.velrezo.ecodrive.mobile.data.model.trip.Trip) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 makes the next pass hand the trip to tripDetailsLayout.
   */
  public void setTrip(@Nullable Trip Trip) {
    this.mTrip = Trip;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(be.velrezo.ecodrive.mobile.BR.trip);
    super.requestRebind();
  }

  /**
   * Passes the owner to both children so they observe with the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tripDetailsLayout.setLifecycleOwner(lifecycleOwner);
    tripManoeuvreChartLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Slot 0 reports from the trip item binding and slot 1 from the chart binding; other slots
   * return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTripDetailsLayout((be.velrezo.ecodrive.mobile.databinding.TripItemLayoutBinding) object, fieldId);
      case 1 :
        return onChangeTripManoeuvreChartLayout((be.velrezo.ecodrive.mobile.databinding.ComponentSpiderLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notice counts, setting bit 0x1; any single property returns false and asks for
   * no rebind.
   */
  private boolean onChangeTripDetailsLayout(TripItemLayoutBinding TripDetailsLayout, int fieldId) {
    if (fieldId == be.velrezo.ecodrive.mobile.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same as the trip item case, but sets bit 0x2.
   */
  private boolean onChangeTripManoeuvreChartLayout(
      ComponentSpiderLayoutBinding TripManoeuvreChartLayout, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    be.velrezo.ecodrive.mobile.data.model.trip.Trip trip = mTrip;
    // 0xc is trip (0x4) or rebind-all (0x8); for example a change reported by the trip item child
    // sets only 0x1, and 0x1 & 0xc is 0, so setTrip is not repeated.
    if ((dirtyFlags & 0xcL) != 0) {

        this.tripDetailsLayout.setTrip(trip);
    }
    // Both children run on every pass whatever the flags, and each does only its own pending work.
    executeBindingsOn(tripDetailsLayout);
    executeBindingsOn(tripManoeuvreChartLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
