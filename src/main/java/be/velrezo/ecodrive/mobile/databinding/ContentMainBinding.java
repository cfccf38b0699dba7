/*
 * Typed base for the content_main layout, holding the app bar title, the menu and period option
 * buttons, the selected range text, an inner constraint layout and a nested scroll view as final
 * fields. Every static inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.content_main, and the result is the concrete subclass, so callers reach views
 * through these fields rather than by lookup.
 */
package be.velrezo.ecodrive.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import be.velrezo.ecodrive.mobile.R;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView appBarTitleTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final NestedScrollView mainActivityFragmentContainer;

  @NonNull
  public final ImageButton menuImageButton;

  @NonNull
  public final ImageButton periodOptionMenuButton;

  @NonNull
  public final TextView selectedRangeTextView;

  /**
   * Subclasses pass views already resolved from the inflated tree; _localFieldCount is how many
   * observable fields the subclass tracks, 0 in ContentMainBindingImpl.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appBarTitleTextView, ConstraintLayout constraintLayout,
      NestedScrollView mainActivityFragmentContainer, ImageButton menuImageButton,
      ImageButton periodOptionMenuButton, TextView selectedRangeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarTitleTextView = appBarTitleTextView;
    this.constraintLayout = constraintLayout;
    this.mainActivityFragmentContainer = mainActivityFragmentContainer;
    this.menuImageButton = menuImageButton;
    this.periodOptionMenuButton = periodOptionMenuButton;
    this.selectedRangeTextView = selectedRangeTextView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component registered with DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the three-argument form with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated content_main layout for the cast in the overload
    // below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding class that matches this layout before the
    // cast.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
