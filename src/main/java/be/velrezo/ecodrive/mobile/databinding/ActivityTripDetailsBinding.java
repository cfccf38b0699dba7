/*
 * Declares the views of the trip details layout as public final fields, together with one bindable
 * Trip, for screens to use. The fields are filled once through the protected constructor; a
 * subclass supplies setTrip and the binding logic. The included trip item and spider chart layouts
 * appear as child binding objects rather than plain views, and each is registered as contained by
 * this binding. Static inflate and bind methods build an instance for the activity_trip_details
 * layout through ViewDataBinding, using the default binding component unless one is given.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.data.model.trip.Trip;

import com.google.android.gms.maps.MapView;

public abstract class ActivityTripDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBarConstraintLayout;

  @NonNull
  public final TextView appBarTitleTextView;

  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final LinearLayout currentTripDetailsLayout;

  @NonNull
  public final LinearLayout graphLayout;

  @NonNull
  public final ProgressBar loadingMapDataProgressBar;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageButton mapImageButton;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final CoordinatorLayout tripActivityMainConstraintLayout;

  @NonNull
  public final TripItemLayoutBinding tripDetailsLayout;

  @NonNull
  public final ComponentSpiderLayoutBinding tripManoeuvreChartLayout;

  /**
   * Holds the current trip; setTrip in a subclass writes it and getTrip returns it, possibly null.
   */
  @Bindable
  protected Trip mTrip;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the views arrive
   * already cast by the subclass.
   */
  protected ActivityTripDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarConstraintLayout, TextView appBarTitleTextView,
      ImageButton backImageButton, LinearLayout currentTripDetailsLayout,
      LinearLayout graphLayout, ProgressBar loadingMapDataProgressBar, LinearLayout mainLayout,
      ImageButton mapImageButton, LinearLayout mapLayout, MapView mapView,
      CoordinatorLayout tripActivityMainConstraintLayout, TripItemLayoutBinding tripDetailsLayout,
      ComponentSpiderLayoutBinding tripManoeuvreChartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarConstraintLayout = appBarConstraintLayout;
    this.appBarTitleTextView = appBarTitleTextView;
    this.backImageButton = backImageButton;
    this.currentTripDetailsLayout = currentTripDetailsLayout;
    this.graphLayout = graphLayout;
    this.loadingMapDataProgressBar = loadingMapDataProgressBar;
    this.mainLayout = mainLayout;
    this.mapImageButton = mapImageButton;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.tripActivityMainConstraintLayout = tripActivityMainConstraintLayout;
    this.tripDetailsLayout = tripDetailsLayout;
    // Registers the included binding as a child of this one, so rebind requests from the child are
    // routed through this binding; the chart binding below is registered the same way.
    setContainedBinding(this.tripDetailsLayout);
    this.tripManoeuvreChartLayout = tripManoeuvreChartLayout;
    setContainedBinding(this.tripManoeuvreChartLayout);
  }

  /**
   * Must store the trip and mark it for rebinding; the subclass also hands it to
   * tripDetailsLayout.
   */
  public abstract void setTrip(@Nullable Trip trip);

  @Nullable
  public Trip getTrip() {
    return mTrip;
  }

  /**
   * Inflates activity_trip_details under root with the default component; attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from layout activity_trip_details using the given component.
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, be.velrezo.ecodrive.mobile.R.layout.activity_trip_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTripDetailsBinding>inflateInternal(inflater, be.velrezo.ecodrive.mobile.R.layout.activity_trip_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_trip_details instead of inflating a new one.
   */
  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityTripDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the ViewDataBinding lookup for layout activity_trip_details to this
    // type.
    return (ActivityTripDetailsBinding)bind(component, view, be.velrezo.ecodrive.mobile.R.layout.activity_trip_details);
  }
}
