/*
 * Gives typed access to every view of the score_layout layout and to five bindable values the
 * layout reads: scores, distance, duration, ranking and an average speed. The static inflate
 * overloads build the view tree from R.layout.score_layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that has already been
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on
 * to their deprecated counterparts. The setters are abstract and the getters read protected
 * fields, so a concrete subclass has to supply the storing and rebinding logic.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;

/**
 * The view fields fall into groups by name prefix. Six of them (averageSpeed, numberOfTrips, rank,
 * scores, totalDistance, totalDuration) each have an outer ConstraintLayout, a Data
 * ConstraintLayout, an error ImageView, an error TextView and a ProgressBar. Keep these groups
 * complete when editing the layout, so the fields and constructor parameters still line up.
 */
public abstract class ScoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageDistanceTitleTextView;

  @NonNull
  public final TextView averageDistanceValueTextView;

  @NonNull
  public final ConstraintLayout averageSpeedConstraintLayout;

  @NonNull
  public final ConstraintLayout averageSpeedDataConstraintLayout;

  @NonNull
  public final ImageView averageSpeedErrorImageView;

  @NonNull
  public final TextView averageSpeedErrorTextView;

  @NonNull
  public final ProgressBar averageSpeedProgressBar;

  @NonNull
  public final TextView averageTimeTitleTextView;

  @NonNull
  public final TextView averageTimeValueTextView;

  @NonNull
  public final ImageView distanceIconImageView;

  @NonNull
  public final TextView distanceTitleTextView;

  @NonNull
  public final TextView distanceValueTextView;

  @NonNull
  public final TextView economicScoreTitleTextView;

  @NonNull
  public final TextView economicScoreValueTextView;

  /**
   * This one container carries no error, progress or Data companions, unlike the six grouped
   * sections.
   */
  @NonNull
  public final ConstraintLayout fixedDataConstraintLayout;

  @NonNull
  public final ImageView globalScoreIconImageView;

  @NonNull
  public final TextView globalScoreTitleTextView;

  @NonNull
  public final TextView globalScoreValueTextView;

  @NonNull
  public final ImageView journeyNumberIconImageView;

  @NonNull
  public final TextView journeyNumberTitleTextView;

  @NonNull
  public final TextView journeyNumberValueTextView;

  @NonNull
  public final ConstraintLayout numberOfTripsConstraintLayout;

  @NonNull
  public final ConstraintLayout numberOfTripsDataConstraintLayout;

  @NonNull
  public final ImageView numberOfTripsErrorImageView;

  @NonNull
  public final TextView numberOfTripsErrorTextView;

  @NonNull
  public final ProgressBar numberOfTripsProgressBar;

  @NonNull
  public final ConstraintLayout rankConstraintLayout;

  @NonNull
  public final ConstraintLayout rankDataConstraintLayout;

  @NonNull
  public final TextView rankDriversTextView;

  @NonNull
  public final ImageView rankErrorImageView;

  @NonNull
  public final TextView rankErrorTextView;

  @NonNull
  public final ProgressBar rankProgressBar;

  @NonNull
  public final ImageView rankTitleIconImageView;

  @NonNull
  public final TextView rankTitleTextView;

  @NonNull
  public final TextView rankValueTextView;

  @NonNull
  public final ConstraintLayout scoresConstraintLayout;

  @NonNull
  public final ConstraintLayout scoresDataConstraintLayout;

  @NonNull
  public final ImageView scoresErrorImageView;

  @NonNull
  public final TextView scoresErrorTextView;

  @NonNull
  public final ProgressBar scoresProgressBar;

  @NonNull
  public final TextView securityScoreTitleTextView;

  @NonNull
  public final TextView securityScoreValueTextView;

  @NonNull
  public final ImageView speedIconImageView;

  @NonNull
  public final TextView speedTitleTextView;

  @NonNull
  public final TextView speedValueTextView;

  @NonNull
  public final ConstraintLayout totalDistanceConstraintLayout;

  @NonNull
  public final ConstraintLayout totalDistanceDataConstraintLayout;

  @NonNull
  public final ImageView totalDistanceErrorImageView;

  @NonNull
  public final TextView totalDistanceErrorTextView;

  @NonNull
  public final ProgressBar totalDistanceProgressBar;

  @NonNull
  public final ConstraintLayout totalDurationConstraintLayout;

  @NonNull
  public final ConstraintLayout totalDurationDataConstraintLayout;

  @NonNull
  public final ImageView totalDurationErrorImageView;

  @NonNull
  public final TextView totalDurationErrorTextView;

  @NonNull
  public final ProgressBar totalDurationProgressBar;

  @NonNull
  public final ImageView totalTimeIconImageView;

  @NonNull
  public final TextView totalTimeTitleTextView;

  @NonNull
  public final TextView totalTimeValueTextView;

  /**
   * Only getScores reads this field here. Because it is protected, the subclass that implements
   * setScores can write to it directly.
   */
  @Bindable
  protected Score mScores;

  @Bindable
  protected Distance mDistance;

  @Bindable
  protected Duration mDuration;

  @Bindable
  protected Ranking mRank;

  /**
   * Holding a boxed Integer rather than an int lets the average speed be absent, so
   * getAverageSpeed can return null. Anyone unboxing the result must handle that case.
   */
  @Bindable
  protected Integer mAverageSpeed;

  /**
   * The parameters follow the same alphabetical order as the field declarations. A caller that
   * passes two views of the same type in swapped order still compiles but wires the wrong widgets,
   * so keep the order in step when adding or removing views. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageDistanceTitleTextView, TextView averageDistanceValueTextView,
      ConstraintLayout averageSpeedConstraintLayout,
      ConstraintLayout averageSpeedDataConstraintLayout, ImageView averageSpeedErrorImageView,
      TextView averageSpeedErrorTextView, ProgressBar averageSpeedProgressBar,
      TextView averageTimeTitleTextView, TextView averageTimeValueTextView,
      ImageView distanceIconImageView, TextView distanceTitleTextView,
      TextView distanceValueTextView, TextView economicScoreTitleTextView,
      TextView economicScoreValueTextView, ConstraintLayout fixedDataConstraintLayout,
      ImageView globalScoreIconImageView, TextView globalScoreTitleTextView,
      TextView globalScoreValueTextView, ImageView journeyNumberIconImageView,
      TextView journeyNumberTitleTextView, TextView journeyNumberValueTextView,
      ConstraintLayout numberOfTripsConstraintLayout,
      ConstraintLayout numberOfTripsDataConstraintLayout, ImageView numberOfTripsErrorImageView,
      TextView numberOfTripsErrorTextView, ProgressBar numberOfTripsProgressBar,
      ConstraintLayout rankConstraintLayout, ConstraintLayout rankDataConstraintLayout,
      TextView rankDriversTextView, ImageView rankErrorImageView, TextView rankErrorTextView,
      ProgressBar rankProgressBar, ImageView rankTitleIconImageView, TextView rankTitleTextView,
      TextView rankValueTextView, ConstraintLayout scoresConstraintLayout,
      ConstraintLayout scoresDataConstraintLayout, ImageView scoresErrorImageView,
      TextView scoresErrorTextView, ProgressBar scoresProgressBar,
      TextView securityScoreTitleTextView, TextView securityScoreValueTextView,
      ImageView speedIconImageView, TextView speedTitleTextView, TextView speedValueTextView,
      ConstraintLayout totalDistanceConstraintLayout,
      ConstraintLayout totalDistanceDataConstraintLayout, ImageView totalDistanceErrorImageView,
      TextView totalDistanceErrorTextView, ProgressBar totalDistanceProgressBar,
      ConstraintLayout totalDurationConstraintLayout,
      ConstraintLayout totalDurationDataConstraintLayout, ImageView totalDurationErrorImageView,
      TextView totalDurationErrorTextView, ProgressBar totalDurationProgressBar,
      ImageView totalTimeIconImageView, TextView totalTimeTitleTextView,
      TextView totalTimeValueTextView) {
    // Java requires the superclass constructor to run first. The root view and binding component
    // are set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.averageDistanceTitleTextView = averageDistanceTitleTextView;
    this.averageDistanceValueTextView = averageDistanceValueTextView;
    this.averageSpeedConstraintLayout = averageSpeedConstraintLayout;
    this.averageSpeedDataConstraintLayout = averageSpeedDataConstraintLayout;
    this.averageSpeedErrorImageView = averageSpeedErrorImageView;
    this.averageSpeedErrorTextView = averageSpeedErrorTextView;
    this.averageSpeedProgressBar = averageSpeedProgressBar;
    this.averageTimeTitleTextView = averageTimeTitleTextView;
    this.averageTimeValueTextView = averageTimeValueTextView;
    this.distanceIconImageView = distanceIconImageView;
    this.distanceTitleTextView = distanceTitleTextView;
    this.distanceValueTextView = distanceValueTextView;
    this.economicScoreTitleTextView = economicScoreTitleTextView;
    this.economicScoreValueTextView = economicScoreValueTextView;
    this.fixedDataConstraintLayout = fixedDataConstraintLayout;
    this.globalScoreIconImageView = globalScoreIconImageView;
    this.globalScoreTitleTextView = globalScoreTitleTextView;
    this.globalScoreValueTextView = globalScoreValueTextView;
    this.journeyNumberIconImageView = journeyNumberIconImageView;
    this.journeyNumberTitleTextView = journeyNumberTitleTextView;
    this.journeyNumberValueTextView = journeyNumberValueTextView;
    this.numberOfTripsConstraintLayout = numberOfTripsConstraintLayout;
    this.numberOfTripsDataConstraintLayout = numberOfTripsDataConstraintLayout;
    this.numberOfTripsErrorImageView = numberOfTripsErrorImageView;
    this.numberOfTripsErrorTextView = numberOfTripsErrorTextView;
    this.numberOfTripsProgressBar = numberOfTripsProgressBar;
    this.rankConstraintLayout = rankConstraintLayout;
    this.rankDataConstraintLayout = rankDataConstraintLayout;
    this.rankDriversTextView = rankDriversTextView;
    this.rankErrorImageView = rankErrorImageView;
    this.rankErrorTextView = rankErrorTextView;
    this.rankProgressBar = rankProgressBar;
    this.rankTitleIconImageView = rankTitleIconImageView;
    this.rankTitleTextView = rankTitleTextView;
    this.rankValueTextView = rankValueTextView;
    this.scoresConstraintLayout = scoresConstraintLayout;
    this.scoresDataConstraintLayout = scoresDataConstraintLayout;
    this.scoresErrorImageView = scoresErrorImageView;
    this.scoresErrorTextView = scoresErrorTextView;
    this.scoresProgressBar = scoresProgressBar;
    this.securityScoreTitleTextView = securityScoreTitleTextView;
    this.securityScoreValueTextView = securityScoreValueTextView;
    this.speedIconImageView = speedIconImageView;
    this.speedTitleTextView = speedTitleTextView;
    this.speedValueTextView = speedValueTextView;
    this.totalDistanceConstraintLayout = totalDistanceConstraintLayout;
    this.totalDistanceDataConstraintLayout = totalDistanceDataConstraintLayout;
    this.totalDistanceErrorImageView = totalDistanceErrorImageView;
    this.totalDistanceErrorTextView = totalDistanceErrorTextView;
    this.totalDistanceProgressBar = totalDistanceProgressBar;
    this.totalDurationConstraintLayout = totalDurationConstraintLayout;
    this.totalDurationDataConstraintLayout = totalDurationDataConstraintLayout;
    this.totalDurationErrorImageView = totalDurationErrorImageView;
    this.totalDurationErrorTextView = totalDurationErrorTextView;
    this.totalDurationProgressBar = totalDurationProgressBar;
    this.totalTimeIconImageView = totalTimeIconImageView;
    this.totalTimeTitleTextView = totalTimeTitleTextView;
    this.totalTimeValueTextView = totalTimeValueTextView;
  }

  /**
   * With no body here, changing what happens when scores are set means editing the concrete
   * subclass. The getter below only sees what that subclass writes into mScores.
   */
  public abstract void setScores(@Nullable Score scores);

  @Nullable
  public Score getScores() {
    // Returns the field as stored, with no copy. It stays null until a value is written.
    return mScores;
  }

  /**
   * Abstract for the same reason as setScores. getDistance reads mDistance, which this class never
   * assigns itself.
   */
  public abstract void setDistance(@Nullable Distance distance);

  @Nullable
  public Distance getDistance() {
    return mDistance;
  }

  /**
   * The concrete subclass decides how a new Duration reaches the views. mDuration is the field
   * getDuration returns.
   */
  public abstract void setDuration(@Nullable Duration duration);

  @Nullable
  public Duration getDuration() {
    return mDuration;
  }

  /**
   * The parameter type is Ranking while the property is called rank. The getter and field follow
   * the same naming.
   */
  public abstract void setRank(@Nullable Ranking rank);

  @Nullable
  public Ranking getRank() {
    return mRank;
  }

  /**
   * Accepts null because the backing field is a boxed Integer.
   */
  public abstract void setAverageSpeed(@Nullable Integer averageSpeed);

  @Nullable
  public Integer getAverageSpeed() {
    return mAverageSpeed;
  }

  /**
   * This is the usual way to build the layout inside a parent. root supplies the layout params and
   * attachToRoot decides whether the new view is added to it. It delegates with the default
   * component so that callers need not provide one.
   */
  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.score_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.score_layout and returns it typed as ScoreLayoutBinding.
    // component is passed as a plain Object, which is why this overload is deprecated in favour of
    // DataBindingUtil.inflate.
    return ViewDataBinding.<ScoreLayoutBinding>inflateInternal(inflater, R.layout.score_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component, giving a tree that
    // has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.score_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the new view is not attached to anything and gets no
    // layout params from a parent. The caller must add it to a container itself.
    return ViewDataBinding.<ScoreLayoutBinding>inflateInternal(inflater, R.layout.score_layout, null, false, component);
  }

  /**
   * Used when the score_layout views already exist, for example from an include or from a view
   * inflated elsewhere. It passes the default component along.
   */
  public static ScoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ScoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited protected bind is declared to return a more general ViewDataBinding, so the
    // cast is needed. The layout id tells it which binding to create for the view.
    return (ScoreLayoutBinding)bind(component, view, R.layout.score_layout);
  }
}
