/*
 * Declares the six views of the spider chart layout as public final fields: a chart view, its
 * constraint layout, a title, and an error image, error text and progress bar for the risk
 * manoeuvre part. It has no bindable variables and no setters, so callers work on the views
 * directly. Static inflate and bind methods create it for the component_spider_layout layout
 * through ViewDataBinding, using the default binding component unless one is given.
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

import com.highsoft.highcharts.core.HIChartView;

public abstract class ComponentSpiderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HIChartView manoeuvreSpiderChartView;

  @NonNull
  public final ConstraintLayout manoeuvreSpiderConstraintLayout;

  @NonNull
  public final TextView manoeuvreSpiderTitleTextView;

  @NonNull
  public final ImageView riskManoeuvreErrorImageView;

  @NonNull
  public final TextView riskManoeuvreErrorTextView;

  @NonNull
  public final ProgressBar riskManoeuvreProgressBar;

  /**
   * Fills each view field once; the subclass supplies the views already cast, and _localFieldCount
   * reserves observed slots in ViewDataBinding.
   */
  protected ComponentSpiderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HIChartView manoeuvreSpiderChartView, ConstraintLayout manoeuvreSpiderConstraintLayout,
      TextView manoeuvreSpiderTitleTextView, ImageView riskManoeuvreErrorImageView,
      TextView riskManoeuvreErrorTextView, ProgressBar riskManoeuvreProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manoeuvreSpiderChartView = manoeuvreSpiderChartView;
    this.manoeuvreSpiderConstraintLayout = manoeuvreSpiderConstraintLayout;
    this.manoeuvreSpiderTitleTextView = manoeuvreSpiderTitleTextView;
    this.riskManoeuvreErrorImageView = riskManoeuvreErrorImageView;
    this.riskManoeuvreErrorTextView = riskManoeuvreErrorTextView;
    this.riskManoeuvreProgressBar = riskManoeuvreProgressBar;
  }

  /**
   * Inflates component_spider_layout under root with the default component; attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static ComponentSpiderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ComponentSpiderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from layout component_spider_layout using the given component.
    return ViewDataBinding.<ComponentSpiderLayoutBinding>inflateInternal(inflater, be.velrezo.ecodrive.mobile.R.layout.component_spider_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ComponentSpiderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ComponentSpiderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, matching the one-argument inflate.
    return ViewDataBinding.<ComponentSpiderLayoutBinding>inflateInternal(inflater, be.velrezo.ecodrive.mobile.R.layout.component_spider_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from component_spider_layout instead of inflating a new one.
   */
  @NonNull
  public static ComponentSpiderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ComponentSpiderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the ViewDataBinding lookup for layout component_spider_layout to this
    // type.
    return (ComponentSpiderLayoutBinding)bind(component, view, be.velrezo.ecodrive.mobile.R.layout.component_spider_layout);
  }
}
