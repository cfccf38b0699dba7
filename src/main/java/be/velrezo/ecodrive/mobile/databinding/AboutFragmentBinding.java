/*
 * Typed holder for the about_fragment layout. The constructor keeps the one TextView that the
 * concrete binding finds, and the static inflate and bind methods send the layout id to
 * ViewDataBinding, which builds and returns the concrete binding. Each overload without a
 * component argument adds DataBindingUtil.getDefaultComponent() and calls the matching deprecated
 * overload.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

/**
 * Base binding for about_fragment: only the terms text. No variables.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView termAndConditionTextView;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; the concrete about
   * binding passes 0.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termAndConditionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termAndConditionTextView = termAndConditionTextView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so layout parameters set on the root in the XML are not applied
    // until the view is added somewhere.
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, null, false, component);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of about_fragment.
    return (AboutFragmentBinding)bind(component, view, R.layout.about_fragment);
  }
}
