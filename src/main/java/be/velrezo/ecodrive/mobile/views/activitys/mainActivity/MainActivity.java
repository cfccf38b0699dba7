package be.velrezo.ecodrive.mobile.views.activitys.mainActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.retrofit.model.AuthenticationListener;
import be.velrezo.ecodrive.mobile.utils.FragmentUtils;
import be.velrezo.ecodrive.mobile.views.activitys.about.AboutActivity;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.base.BaseActivity;
import be.velrezo.ecodrive.mobile.views.fragments.about.AboutFragment;
import be.velrezo.ecodrive.mobile.views.fragments.score.ScoreFragment;
import be.velrezo.ecodrive.mobile.views.viewModels.DriverViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

/**
 * Registers itself as the app-wide session listener, so onSessionExpired can be called for this
 * screen.
 */
public class MainActivity extends BaseActivity<DriverViewModel> implements NavigationView.OnNavigationItemSelectedListener, AuthenticationListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    com.google.android.material.navigation.NavigationView navigationView;

    @BindView(R.id.app_version_text_view)
    TextView appVersionTextView;

    @BindView(R.id.app_bar_title_text_view)
    TextView appBarTitleTextView;

    @BindView(R.id.selected_range_text_view)
    TextView selectedRangeTextView;

    @BindView(R.id.menu_image_button)
    ImageButton navigationDrawerImageButton;

    private Fragment currentFragment;
    /**
     * Recomputed on each drawer selection; only leaving the score fragment pushes onto the back
     * stack.
     */
    private boolean addToBackStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // No toolbar is passed; the drawer is opened by the custom menu button instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Set before the view model is created so an expired session seen during the first
        // requests reaches this activity.
        EcoDriveApplication.setAuthenticationListener(this);
        setActivityViewModel(DriverViewModel.class);
        setViewsAndListener(savedInstanceState);
        setVersionName();

    }

    private void setViewsAndListener(Bundle savedInstanceState) {

        //Set on click Listener for image button (Menu)
        navigationDrawerImageButton.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));

        //Load score Fragment by default when Activity is starting for first and without savedInstanceState
        if (savedInstanceState == null) {
            currentFragment = ScoreFragment.newInstance();
            FragmentUtils.replaceFragment(this, currentFragment, R.id.main_activity_fragment_container, false, 0);
        } else {
            // the fragment manager brought back the fragment shown before
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_activity_fragment_container);
        }

        //Observe selectedPeriod Object which hold info of period type in ViewModel
        mViewModel.getSelectedPeriod().observe(this, range -> selectedRangeTextView.setText(String.format("%s", range.getPeriodName(MainActivity.this))));
    }

    //Get and set version name from package
    private void setVersionName() {
        // Stays empty if the package lookup fails, giving a label like "<app name> V: ".
        String packageVersionName = "";
        try {
            packageVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersionTextView.setText(String.format("%s V: %s", getString(R.string.app_name), packageVersionName));
    }

    //Save current fragment name and range period type
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_activity_fragment_container);
        //Current fragment
        if (fragment != null) {
            // Saved as the class's toString form, such as "class ...ScoreFragment", not the simple
            // name.
            outState.putString("currentFragment", fragment.getClass().toString());
        }
        //Range period type hold in ViewModel
        if (mViewModel.getSelectedPeriod().getValue() != null) {
            outState.putInt("selectedRange", mViewModel.getSelectedPeriod().getValue().getPeriodType());
        }

        super.onSaveInstanceState(outState);
    }

    //Listener on navigation drawer item
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        //Add to back stack only when leaving the score fragment
        addToBackStack = (currentFragment instanceof ScoreFragment);

        int id = item.getItemId();
        //Transit to score fragment
        if (id == R.id.nav_scores_menu && !(currentFragment instanceof ScoreFragment)) {
            currentFragment = ScoreFragment.newInstance();
            FragmentUtils.replaceFragment(this, currentFragment, R.id.main_activity_fragment_container, addToBackStack, 5);
        }
        //Transit to about activity
        if (id == R.id.nav_about_menu && !(currentFragment instanceof AboutFragment)) {
            // About opens as a separate activity, so the first menu item is re-checked to keep the
            // drawer selection on it.
            navigationView.getMenu().getItem(0).setChecked(true);
            startActivity(new Intent(this, AboutActivity.class));
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        }
        //Log out and navigate back to authentication Screen.
        if (id == R.id.nav_logout_menu) {
            // Logs out before starting the login screen, so the saved connection check there does
            // not send the user straight back.
            mViewModel.logOut();
            startActivity(new Intent(this, AuthenticationActivity.class));
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            finish();
        }
        //Close drawer
        if (currentFragment != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        // Whatever was tapped, the score item ends up checked.
        navigationView.setCheckedItem(R.id.nav_scores_menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        //If drawer is open, close the drawer
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            //If drawer is closed
            //Pop Fragment on backStack
            super.onBackPressed();
            //So, when user is going back from any of the fragment, make score fragment as default
            navigationView.setCheckedItem(R.id.nav_scores_menu);
            // A new, unattached instance serving only as the type checked in
            // onNavigationItemSelected.
            currentFragment = ScoreFragment.newInstance();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from trip details, this screen hears the session again
        EcoDriveApplication.setAuthenticationListener(this);
    }

    @Override
    protected void onDestroy() {
        // a finished screen no longer hears the session
        if (EcoDriveApplication.listener == this) EcoDriveApplication.setAuthenticationListener(null);
        super.onDestroy();
    }

    @Override
    public void onSessionExpired() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        finishAffinity();

        // Posted to the UI thread because this callback may arrive from a network thread.
        runOnUiThread(() -> Toast.makeText(MainActivity.this, "Expired Session", Toast.LENGTH_LONG).show());

    }
}
