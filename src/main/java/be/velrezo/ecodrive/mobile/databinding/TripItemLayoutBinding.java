/*
 * Holds the trip item layout's view fields and its Trip variable, and offers two ways to get an
 * instance: inflating the layout or binding a view that is already inflated. The constructor only
 * stores the views it is given. setTrip is abstract, so a subclass decides how mTrip reaches the
 * views. The inflate and bind overloads that take no component fall back to DataBindingUtil's
 * default component.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;

/**
 * Each public final field holds one view of trip_item_layout. Each is set once in the constructor
 * and never reassigned, so callers can keep the references as long as the binding lives.
 */
public abstract class TripItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tripArrivalAddressTextView;

  @NonNull
  public final TextView tripArrivalDateTextView;

  @NonNull
  public final ImageView tripArrivalImageView;

  @NonNull
  public final TextView tripArrivalTimeTextView;

  @NonNull
  public final ImageView tripDeviationIconImageView;

  @NonNull
  public final TextView tripDeviationTextView;

  @NonNull
  public final ImageView tripDistanceIconImageView;

  @NonNull
  public final TextView tripDistanceTextView;

  @NonNull
  public final ImageView tripDivider;

  @NonNull
  public final ImageView tripEcoScoreIconImageView;

  @NonNull
  public final TextView tripEcoScoreTextView;

  @NonNull
  public final TextView tripGlobalScoreTextView;

  @NonNull
  public final ImageView tripSafetyScoreIconImageView;

  @NonNull
  public final TextView tripSecurityScoreTextView;

  @NonNull
  public final TextView tripStartAddressTextView;

  @NonNull
  public final TextView tripStartDateTextView;

  @NonNull
  public final ImageView tripStartImageView;

  @NonNull
  public final TextView tripStartTimeTextView;

  @NonNull
  public final ImageView tripTimeSpendIconImageView;

  @NonNull
  public final TextView tripTimeSpendTextView;

  @Bindable
  protected Trip mTrip;

  /**
   * Parameters are assigned to fields one by one in the order given. A caller that swaps two views
   * of the same type would silently wire them to the wrong fields. _localFieldCount is passed
   * straight to the superclass.
   */
  protected TripItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tripArrivalAddressTextView, TextView tripArrivalDateTextView,
      ImageView tripArrivalImageView, TextView tripArrivalTimeTextView,
      ImageView tripDeviationIconImageView, TextView tripDeviationTextView,
      ImageView tripDistanceIconImageView, TextView tripDistanceTextView, ImageView tripDivider,
      ImageView tripEcoScoreIconImageView, TextView tripEcoScoreTextView,
      TextView tripGlobalScoreTextView, ImageView tripSafetyScoreIconImageView,
      TextView tripSecurityScoreTextView, TextView tripStartAddressTextView,
      TextView tripStartDateTextView, ImageView tripStartImageView, TextView tripStartTimeTextView,
      ImageView tripTimeSpendIconImageView, TextView tripTimeSpendTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripArrivalAddressTextView = tripArrivalAddressTextView;
    this.tripArrivalDateTextView = tripArrivalDateTextView;
    this.tripArrivalImageView = tripArrivalImageView;
    this.tripArrivalTimeTextView = tripArrivalTimeTextView;
    this.tripDeviationIconImageView = tripDeviationIconImageView;
    this.tripDeviationTextView = tripDeviationTextView;
    this.tripDistanceIconImageView = tripDistanceIconImageView;
    this.tripDistanceTextView = tripDistanceTextView;
    this.tripDivider = tripDivider;
    this.tripEcoScoreIconImageView = tripEcoScoreIconImageView;
    this.tripEcoScoreTextView = tripEcoScoreTextView;
    this.tripGlobalScoreTextView = tripGlobalScoreTextView;
    this.tripSafetyScoreIconImageView = tripSafetyScoreIconImageView;
    this.tripSecurityScoreTextView = tripSecurityScoreTextView;
    this.tripStartAddressTextView = tripStartAddressTextView;
    this.tripStartDateTextView = tripStartDateTextView;
    this.tripStartImageView = tripStartImageView;
    this.tripStartTimeTextView = tripStartTimeTextView;
    this.tripTimeSpendIconImageView = tripTimeSpendIconImageView;
    this.tripTimeSpendTextView = tripTimeSpendTextView;
  }

  public abstract void setTrip(@Nullable Trip trip);

  @Nullable
  public Trip getTrip() {
    // Returns the last value given to setTrip, which may be null.
    return mTrip;
  }

  @NonNull
  public static TripItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the matching overload below, always with
    // R.layout.trip_item_layout.
    return ViewDataBinding.<TripItemLayoutBinding>inflateInternal(inflater, R.layout.trip_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TripItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view. The layout root is not attached anywhere, and there is no
    // parent from which to build its layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching overload, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<TripItemLayoutBinding>inflateInternal(inflater, R.layout.trip_item_layout, null, false, component);
  }

  public static TripItemLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass looks up the binding for the view with the trip_item_layout id, and the
    // result is cast to this type.
    return (TripItemLayoutBinding)bind(component, view, R.layout.trip_item_layout);
  }
}
