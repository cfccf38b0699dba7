/*
 * Connects MainActivity's view fields to the views in its layout and clears them again later. The
 * one-argument constructor searches from the activity window's decor view. The two-argument
 * constructor finds each view by id and assigns it straight to the field. unbind nulls every field
 * and is allowed only once per binding.
 */
package be.velrezo.ecodrive.mobile.views.activitys.mainActivity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import be.velrezo.ecodrive.mobile.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set, as MainActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required; the quoted field name is used in the error when the id is missing
    // or the view has another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.app_version_text_view, "field 'appVersionTextView'", TextView.class);
    target.appBarTitleTextView = Utils.findRequiredViewAsType(source, R.id.app_bar_title_text_view, "field 'appBarTitleTextView'", TextView.class);
    target.selectedRangeTextView = Utils.findRequiredViewAsType(source, R.id.selected_range_text_view, "field 'selectedRangeTextView'", TextView.class);
    target.navigationDrawerImageButton = Utils.findRequiredViewAsType(source, R.id.menu_image_button, "field 'navigationDrawerImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Because the first call clears target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;
    target.appVersionTextView = null;
    target.appBarTitleTextView = null;
    target.selectedRangeTextView = null;
    target.navigationDrawerImageButton = null;
  }
}
