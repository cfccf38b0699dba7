/*
 * Typed base for a layout with two LinearLayout sections, one including the dashboard fragment
 * layout and one including the trip list fragment layout, each exposed as its section view and its
 * nested binding. The constructor makes this binding the parent of both nested ones, and the
 * static inflate and bind overloads resolve R.layout.dynamic_view_layout with the default
 * component unless one is passed.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public abstract class DynamicViewLayoutBinding extends ViewDataBinding {
  /**
   * A full dashboard binding, which itself holds the two chart bindings, so this class reaches
   * three levels of layouts.
   */
  @NonNull
  public final DashBoardFragmentBinding dashboardIncludedLayout;

  @NonNull
  public final LinearLayout dashboardLinearLayout;

  @NonNull
  public final TripListFragmentBinding tripsListIncludedLayout;

  @NonNull
  public final LinearLayout tripsListLinearLayout;

  /**
   * Nested bindings and sections arrive already resolved from the inflated tree; the subclass
   * passes 2 as _localFieldCount, one per nested binding.
   */
  protected DynamicViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DashBoardFragmentBinding dashboardIncludedLayout, LinearLayout dashboardLinearLayout,
      TripListFragmentBinding tripsListIncludedLayout, LinearLayout tripsListLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardIncludedLayout = dashboardIncludedLayout;
    // Linking the child to this parent sends its rebind requests through this binding, and the
    // dashboard binding in turn links its own charts.
    setContainedBinding(this.dashboardIncludedLayout);
    this.dashboardLinearLayout = dashboardLinearLayout;
    this.tripsListIncludedLayout = tripsListIncludedLayout;
    // The trip list binding is linked the same way right after assignment, before the subclass
    // calls invalidateAll.
    setContainedBinding(this.tripsListIncludedLayout);
    this.tripsListLinearLayout = tripsListLinearLayout;
  }

  @NonNull
  public static DynamicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the tree to root; the binding still wraps the layout's own root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, for callers that place the view themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_view_layout, null, false, component);
  }

  public static DynamicViewLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dynamic_view_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicViewLayoutBinding)bind(component, view, R.layout.dynamic_view_layout);
  }
}
