/*
 * Typed holder for activity_about, with the back button and the terms text as public final views
 * set once by the constructor. The inflate overloads pass R.layout.activity_about and an optional
 * component to ViewDataBinding, which creates the concrete binding; bind does the same for a view
 * tree that already exists. The short overloads fill in DataBindingUtil.getDefaultComponent().
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

/**
 * Base binding for activity_about: the back button and the terms text. No variables.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backImageButton;

  @NonNull
  public final TextView termAndConditionTextView;

  /**
   * The views come after the slot count in a fixed order, button then text view, and the concrete
   * binding must follow that order.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backImageButton, TextView termAndConditionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageButton = backImageButton;
    this.termAndConditionTextView = termAndConditionTextView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built, so it must be the layout this class
    // belongs to.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
