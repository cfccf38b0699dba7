/*
 * Typed holder for the activity_authtentication log-in layout. The constructor stores nine views
 * handed in by the concrete binding. The four bindable variables live in protected fields that the
 * getters read back, while their setters are abstract, so the concrete binding decides how a new
 * value reaches the views. The static inflate and bind overloads pass
 * R.layout.activity_authtentication to ViewDataBinding, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.authentication.AuthenticationRequestModel;
import be.velrezo.ecodrive.mobile.retrofit.model.Status;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;

/**
 * Base binding for activity_authtentication: the log-in form views and the four variables that
 * drive the two-way text fields, the error text and the progress bar.
 */
public abstract class ActivityAuthtenticationBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, filled once by the constructor and never replaced.
   */
  @NonNull
  public final ProgressBar authenticationProgressBar;

  /**
   * imageView and textView carry the plain ids that the layout gives those two views.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button logInButton;

  /**
   * loginErrorTextView, passwordErrorTextView and usernameErrorTextView are three distinct views,
   * so each error message can be shown or hidden on its own.
   */
  @NonNull
  public final TextView loginErrorTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordErrorTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView usernameErrorTextView;

  @Bindable
  protected String mAuthenticationErrorMessage;

  /**
   * Observed (local field 0): its user name and password follow the text fields both ways.
   */
  @Bindable
  protected AuthenticationRequestModel mAuthenticationRequestModel;

  @Bindable
  protected Status mAuthenticationStatus;

  /**
   * Handler object whose methods the layout's listener expressions can call; it stays null until a
   * screen sets it.
   */
  @Bindable
  protected AuthenticationActivity.AuthenticationOnclick mHandlers;

  /**
   * The nine views arrive in parameter order. Two EditTexts and four TextViews share their types,
   * so swapping two of them in the concrete binding would still compile but wire the wrong views.
   */
  protected ActivityAuthtenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar authenticationProgressBar, ImageView imageView,
      Button logInButton, TextView loginErrorTextView, EditText passwordEditText,
      TextView passwordErrorTextView, TextView textView, EditText usernameEditText,
      TextView usernameErrorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationProgressBar = authenticationProgressBar;
    this.imageView = imageView;
    this.logInButton = logInButton;
    this.loginErrorTextView = loginErrorTextView;
    this.passwordEditText = passwordEditText;
    this.passwordErrorTextView = passwordErrorTextView;
    this.textView = textView;
    this.usernameEditText = usernameEditText;
    this.usernameErrorTextView = usernameErrorTextView;
  }

  /**
   * The getter returns mAuthenticationErrorMessage, so an override must store its argument there
   * for the getter to see it.
   */
  public abstract void setAuthenticationErrorMessage(@Nullable String authenticationErrorMessage);

  @Nullable
  public String getAuthenticationErrorMessage() {
    return mAuthenticationErrorMessage;
  }

  /**
   * A new model replaces the one whose user name and password changes were being followed.
   */
  public abstract void setAuthenticationRequestModel(
      @Nullable AuthenticationRequestModel authenticationRequestModel);

  @Nullable
  public AuthenticationRequestModel getAuthenticationRequestModel() {
    return mAuthenticationRequestModel;
  }

  public abstract void setAuthenticationStatus(@Nullable Status authenticationStatus);

  @Nullable
  public Status getAuthenticationStatus() {
    return mAuthenticationStatus;
  }

  public abstract void setHandlers(@Nullable AuthenticationActivity.AuthenticationOnclick handlers);

  @Nullable
  public AuthenticationActivity.AuthenticationOnclick getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityAuthtenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthtenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding chosen for this layout id, cast to this base type.
    return ViewDataBinding.<ActivityAuthtenticationBinding>inflateInternal(inflater, R.layout.activity_authtentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthtenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthtenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the root itself, for example by passing
    // getRoot() to setContentView.
    return ViewDataBinding.<ActivityAuthtenticationBinding>inflateInternal(inflater, R.layout.activity_authtentication, null, false, component);
  }

  @NonNull
  public static ActivityAuthtenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthtenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_authtentication.
    return (ActivityAuthtenticationBinding)bind(component, view, R.layout.activity_authtentication);
  }
}
