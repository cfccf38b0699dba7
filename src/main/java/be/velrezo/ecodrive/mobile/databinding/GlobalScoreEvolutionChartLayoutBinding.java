/*
 * Typed base for the score evolution chart layout, holding a chart view, its constraint layout
 * container, an error image, an error text, a progress bar and a title text as final fields. The
 * static inflate overloads all reach the library's inflateInternal with
 * R.layout.global_score_evolution_chart_layout, and bind wraps a view already inflated from that
 * layout; the dashboard binding holds an instance of this class as a nested binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

import com.highsoft.highcharts.core.HIChartView;

public abstract class GlobalScoreEvolutionChartLayoutBinding extends ViewDataBinding {
  /**
   * The chart view from the charting library, reached here so callers draw into it without a view
   * lookup.
   */
  @NonNull
  public final HIChartView globalScoreEvolutionChartView;

  /**
   * Container of the other five views.
   */
  @NonNull
  public final ConstraintLayout globalScoreEvolutionConstraintLayout;

  /**
   * Error image and the error text below are separate views, so each is shown or hidden on its
   * own.
   */
  @NonNull
  public final ImageView globalScoreEvolutionErrorImageView;

  @NonNull
  public final TextView globalScoreEvolutionErrorTextView;

  /**
   * Progress bar view; this class only exposes it and sets no state on it.
   */
  @NonNull
  public final ProgressBar globalScoreEvolutionProgressBar;

  /**
   * Title text view, set by callers and never bound here.
   */
  @NonNull
  public final TextView globalScoreEvolutionTitleTextView;

  /**
   * Views arrive resolved from the inflated tree; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected GlobalScoreEvolutionChartLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HIChartView globalScoreEvolutionChartView,
      ConstraintLayout globalScoreEvolutionConstraintLayout,
      ImageView globalScoreEvolutionErrorImageView, TextView globalScoreEvolutionErrorTextView,
      ProgressBar globalScoreEvolutionProgressBar, TextView globalScoreEvolutionTitleTextView) {
    // The base class records the root and component before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.globalScoreEvolutionChartView = globalScoreEvolutionChartView;
    this.globalScoreEvolutionConstraintLayout = globalScoreEvolutionConstraintLayout;
    this.globalScoreEvolutionErrorImageView = globalScoreEvolutionErrorImageView;
    this.globalScoreEvolutionErrorTextView = globalScoreEvolutionErrorTextView;
    this.globalScoreEvolutionProgressBar = globalScoreEvolutionProgressBar;
    this.globalScoreEvolutionTitleTextView = globalScoreEvolutionTitleTextView;
  }

  @NonNull
  public static GlobalScoreEvolutionChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered with DataBindingUtil, null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalScoreEvolutionChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the chart tree to root; the binding still wraps the layout's own
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.global_score_evolution_chart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static GlobalScoreEvolutionChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlobalScoreEvolutionChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout's root params are not resolved against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.global_score_evolution_chart_layout, null, false, component);
  }

  public static GlobalScoreEvolutionChartLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated global_score_evolution_chart_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalScoreEvolutionChartLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library create the matching binding class before the cast.
    return (GlobalScoreEvolutionChartLayoutBinding)bind(component, view, R.layout.global_score_evolution_chart_layout);
  }
}
