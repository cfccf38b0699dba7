/*
 * Typed holder for score_fragment, with its tab layout and the binding of the included
 * score_layout. The five variables sit in protected bindable fields that the getters read. The
 * setters are abstract, so storing each value is left to the concrete binding. The inflate and
 * bind overloads send R.layout.score_fragment to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for score_fragment: the tab layout and the included score cards. The five
 * variables are handed on to the included score_layout binding.
 */
public abstract class ScoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dataTabLayout;

  /**
   * The included layout's own views are reached through this binding, for example
   * includedScoreLayout.getRoot().
   */
  @NonNull
  public final ScoreLayoutBinding includedScoreLayout;

  /**
   * Each model variable is nullable, as its setter allows, so the included cards must cope with
   * having no data yet.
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
   * Integer rather than int, so the average speed can be null before it is known.
   */
  @Bindable
  protected Integer mAverageSpeed;

  /**
   * _localFieldCount is 1 in the implementation: one slot for the included binding.
   */
  protected ScoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dataTabLayout, ScoreLayoutBinding includedScoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataTabLayout = dataTabLayout;
    // The field is assigned before setContainedBinding reads it; in the other order the call would
    // receive null instead of the include.
    this.includedScoreLayout = includedScoreLayout;
    // The include then rebinds through this binding.
    setContainedBinding(this.includedScoreLayout);
  }

  public abstract void setScores(@Nullable Score scores);

  @Nullable
  public Score getScores() {
    return mScores;
  }

  public abstract void setDistance(@Nullable Distance distance);

  @Nullable
  public Distance getDistance() {
    return mDistance;
  }

  public abstract void setDuration(@Nullable Duration duration);

  @Nullable
  public Duration getDuration() {
    return mDuration;
  }

  /**
   * The variable is named rank but holds a Ranking with both the position and the group size.
   */
  public abstract void setRank(@Nullable Ranking rank);

  @Nullable
  public Ranking getRank() {
    return mRank;
  }

  public abstract void setAverageSpeed(@Nullable Integer averageSpeed);

  @Nullable
  public Integer getAverageSpeed() {
    return mAverageSpeed;
  }

  @NonNull
  public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding chosen for score_fragment, cast to this type.
    return ViewDataBinding.<ScoreFragmentBinding>inflateInternal(inflater, R.layout.score_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root itself.
    return ViewDataBinding.<ScoreFragmentBinding>inflateInternal(inflater, R.layout.score_fragment, null, false, component);
  }

  @NonNull
  public static ScoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of score_fragment.
    return (ScoreFragmentBinding)bind(component, view, R.layout.score_fragment);
  }
}
