/*
 * Declares the typed view references and the progressStatus variable for the trip_list_fragment
 * layout, with static factories that create or attach a binding for it. Each inflate and bind
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. That overload inflates or binds R.layout.trip_list_fragment through
 * ViewDataBinding. Subclasses supply setProgressStatus, and getProgressStatus reads back
 * mProgressStatus.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.retrofit.model.Status;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class TripListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton backToTopFloatingButton;

  @NonNull
  public final RecyclerView journeyListRecyclerView;

  @NonNull
  public final ProgressBar tripListProgressbar;

  @NonNull
  public final NestedScrollView tripNestedScrollView;

  @NonNull
  public final ImageView tripsErrorImageView;

  @NonNull
  public final TextView tripsErrorTextView;

  @NonNull
  public final TextView underTripListMessageTextView;

  @Bindable
  protected Status mProgressStatus;

  /**
   * Each view reference is assigned once here into a final field, so it stays fixed for the
   * binding's lifetime.
   */
  protected TripListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton backToTopFloatingButton, RecyclerView journeyListRecyclerView,
      ProgressBar tripListProgressbar, NestedScrollView tripNestedScrollView,
      ImageView tripsErrorImageView, TextView tripsErrorTextView,
      TextView underTripListMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTopFloatingButton = backToTopFloatingButton;
    this.journeyListRecyclerView = journeyListRecyclerView;
    this.tripListProgressbar = tripListProgressbar;
    this.tripNestedScrollView = tripNestedScrollView;
    this.tripsErrorImageView = tripsErrorImageView;
    this.tripsErrorTextView = tripsErrorTextView;
    this.underTripListMessageTextView = underTripListMessageTextView;
  }

  /**
   * getProgressStatus only returns what an implementation has stored in mProgressStatus.
   */
  public abstract void setProgressStatus(@Nullable Status progressStatus);

  @Nullable
  public Status getProgressStatus() {
    return mProgressStatus;
  }

  @NonNull
  public static TripListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TripListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed to this class.
    return ViewDataBinding.<TripListFragmentBinding>inflateInternal(inflater, R.layout.trip_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TripListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is detached.
    return ViewDataBinding.<TripListFragmentBinding>inflateInternal(inflater, R.layout.trip_list_fragment, null, false, component);
  }

  @NonNull
  public static TripListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TripListFragmentBinding)bind(component, view, R.layout.trip_list_fragment);
  }
}
