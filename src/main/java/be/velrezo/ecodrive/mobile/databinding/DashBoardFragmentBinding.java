/*
 * Typed base for the dashboard fragment layout, exposing its coordinator root and two nested
 * bindings, one for the included score evolution chart layout and one for the spider chart layout.
 * The constructor makes this binding the parent of both nested ones, and the static inflate and
 * bind overloads resolve R.layout.dash_board_fragment with the default component unless one is
 * passed.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public abstract class DashBoardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout dashboardConstraintLayout;

  /**
   * Held as a binding object rather than a view, because this part arrives through an include and
   * carries its own binding.
   */
  @NonNull
  public final GlobalScoreEvolutionChartLayoutBinding globalScoreEvolutionChartLayout;

  @NonNull
  public final ComponentSpiderLayoutBinding manoeuvreChartLayout;

  /**
   * The nested bindings must already be built from the include slots; _localFieldCount covers the
   * fields used to watch them.
   */
  protected DashBoardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout dashboardConstraintLayout,
      GlobalScoreEvolutionChartLayoutBinding globalScoreEvolutionChartLayout,
      ComponentSpiderLayoutBinding manoeuvreChartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardConstraintLayout = dashboardConstraintLayout;
    this.globalScoreEvolutionChartLayout = globalScoreEvolutionChartLayout;
    // setContainedBinding marks this binding as the parent, so the child's rebind requests go
    // through this one rather than being scheduled on their own.
    setContainedBinding(this.globalScoreEvolutionChartLayout);
    this.manoeuvreChartLayout = manoeuvreChartLayout;
    // Each child is registered right after it is assigned, so both are linked before the subclass
    // constructor calls invalidateAll.
    setContainedBinding(this.manoeuvreChartLayout);
  }

  @NonNull
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the dashboard tree to root; the returned binding wraps the layout's
    // root either way.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dash_board_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, for callers that add the view themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dash_board_fragment, null, false, component);
  }

  public static DashBoardFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dash_board_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashBoardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashBoardFragmentBinding)bind(component, view, R.layout.dash_board_fragment);
  }
}
