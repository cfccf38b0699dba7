/*
 * Shows one trip passed in the intent extra "trip": its data-bound details, a spider chart of
 * maneuver scores, and a map with the route and clustered maneuver markers. onCreate binds the
 * views and subscribes to score results, then starts the MapView. The map's ready callback builds
 * the cluster manager and only then subscribes to the maneuver list. Maneuver results and the
 * map-load event can arrive in either order. routeOptions, bounds and isMapViewLoaded carry state
 * between them, and whichever comes second draws the route and fits the camera. A button swaps the
 * chart area for the map, and an expired session sends the user back to authentication.
 */
package be.velrezo.ecodrive.mobile.views.activitys.tripDetails;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;
import be.velrezo.ecodrive.mobile.data.model.map.ManeuverCluster;
import be.velrezo.ecodrive.mobile.data.model.map.MapInfoWindowAdapter;
import be.velrezo.ecodrive.mobile.data.model.map.MarkerClusterRenderer;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.databinding.ActivityTripDetailsBinding;
import be.velrezo.ecodrive.mobile.retrofit.model.AuthenticationListener;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.retrofit.model.Status;
import be.velrezo.ecodrive.mobile.utils.HChartUtils;
import be.velrezo.ecodrive.mobile.utils.animation.AnimationUtils;
import be.velrezo.ecodrive.mobile.utils.map.MapUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;
import be.velrezo.ecodrive.mobile.views.activitys.authentication.AuthenticationActivity;
import be.velrezo.ecodrive.mobile.views.base.BaseActivity;
import be.velrezo.ecodrive.mobile.views.viewModels.TripDetailsViewModel;
import be.velrezo.ecodrive.mobile.Constants;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

import java.util.Collections;
import java.util.List;

/**
 * Implements AuthenticationListener so the application can reach this screen through
 * onSessionExpired while it is registered.
 */
public class TripDetailsActivity extends BaseActivity<TripDetailsViewModel> implements AuthenticationListener {
    private ActivityTripDetailsBinding tripDetailsBinding;
    private Trip selectedTrip;

    private GoogleMap googleMap;
    private ClusterManager<ManeuverCluster> clusterManager;
    /**
     * Route points, built either from maneuvers in addClusterItems or as a start-to-stop fallback
     * in the map-load callback; null means neither has run yet, and only then may the fallback
     * run.
     */
    private PolylineOptions routeOptions;
    /**
     * The line currently on the map, kept so a later maneuver route can remove it before adding
     * its own.
     */
    private Polyline polyline;
    /**
     * Box around every route point, set by addClusterItems; while null, updateCameraPosition fits
     * start and stop instead.
     */
    private LatLngBounds bounds;

    /**
     * Toggled by openMap and hideMap; the map button reads it to choose which one to call.
     */
    private boolean isMapLayoutOpened = false;
    /**
     * Set once the maneuver request ends in success or error; from then on onResume no longer
     * requests maneuver scores.
     */
    private boolean isTripDataLoaded = false;
    /**
     * Set in the map-load callback; until then, route drawing and camera fitting are only stored,
     * not applied.
     */
    private boolean isMapViewLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_details);

        // The application holds one listener; onDestroy clears it only if this activity is still
        // the registered one, so a newer screen's registration survives.
        EcoDriveApplication.setAuthenticationListener(this);
        // Must precede bindViews, which uses mViewModel.
        setActivityViewModel(TripDetailsViewModel.class);

        bindViews();

        // The map callback reads selectedTrip, so this runs after bindViews has set it.
        loadMap(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tripDetailsBinding.mapView.onResume();
        // Runs on every resume; loadTripData's guard decides whether scores are requested again.
        loadTripData();
    }

    @Override
    protected void onPause() {
        tripDetailsBinding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        tripDetailsBinding.mapView.onDestroy();
        if (EcoDriveApplication.listener == this) EcoDriveApplication.setAuthenticationListener(null);
        super.onDestroy();
    }

    private void bindViews() {
        // Called with null first so the chart view has options before any scores exist; later
        // calls take the update path in setManoeuvreGraph.
        setManoeuvreGraph(null);

        selectedTrip = (Trip) getIntent().getSerializableExtra("trip");

        //check data is not null
        if (selectedTrip != null) {
            tripDetailsBinding.setTrip(selectedTrip);
            tripDetailsBinding.tripDetailsLayout.tripArrivalImageView.setImageResource(ViewsUtils.getEndIconByScore(selectedTrip.getScores().getGlobal()));
            tripDetailsBinding.tripDetailsLayout.tripStartImageView.setImageResource(ViewsUtils.getStartIconByScore(selectedTrip.getScores().getGlobal()));

            // Starts the maneuver request, whose results are observed only once the map is ready,
            // in setRenderer.
            mViewModel.getTripManeuvers(selectedTrip.getId());
        }

        tripDetailsBinding.mapImageButton.setOnClickListener(v -> {
            if (!isMapLayoutOpened) {
                openMap();
            } else {
                hideMap();
            }
        });

        mViewModel.getTripManeuversScores().observe(this, tripManeuversScoresResponse -> {
            if (tripManeuversScoresResponse != null) {
                // The spinner shows only while LOADING, and the error image and text only on
                // ERROR. The chart is hidden by near-zero alpha rather than visibility, so it
                // keeps its place in the layout.
                tripDetailsBinding.tripManoeuvreChartLayout.riskManoeuvreProgressBar.setVisibility(tripManeuversScoresResponse.status == Status.LOADING ? View.VISIBLE : View.GONE);
                tripDetailsBinding.tripManoeuvreChartLayout.riskManoeuvreErrorImageView.setVisibility(tripManeuversScoresResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
                tripDetailsBinding.tripManoeuvreChartLayout.riskManoeuvreErrorTextView.setVisibility(tripManeuversScoresResponse.status == Status.ERROR ? View.VISIBLE : View.GONE);
                switch (tripManeuversScoresResponse.status) {
                    case SUCCESS:
                        // Null and empty data are treated alike: a success with zero scores leaves
                        // the chart nearly transparent and does not update it.
                        if (tripManeuversScoresResponse.data == null || tripManeuversScoresResponse.data.isEmpty()) {
                            tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.001f);
                        } else {
                            tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(1f);
                            setManoeuvreGraph(tripManeuversScoresResponse);
                        }
                        break;
                    case ERROR:
                        tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.001f);
                        tripDetailsBinding.tripManoeuvreChartLayout.riskManoeuvreErrorTextView.setText(ScoreUtils.getTripRiskManeuverErrorText(tripManeuversScoresResponse.getMessage()));
                        break;
                    case LOADING:
                        tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.setAlpha(0.0001f);
                        break;
                }
            }
        });

        tripDetailsBinding.backImageButton.setOnClickListener(v -> finish());
    }

    private void loadTripData() {
        // With no trip nothing is requested. Only the maneuver observer sets isTripDataLoaded, so
        // scores are fetched again on each resume until the maneuver request has finished.
        if (selectedTrip != null && !isTripDataLoaded)
            mViewModel.getTripManeuversScores(selectedTrip.getId());
    }

    private void loadMap(Bundle savedInstanceState) {
        // MapView needs its lifecycle forwarded by hand (onResume, onPause and onDestroy follow the
        // activity's); onResume is called right away so the map renders even while its layout is
        // hidden.
        tripDetailsBinding.mapView.onCreate(savedInstanceState);
        tripDetailsBinding.mapView.onResume();

        try {
            // A failure here is printed and otherwise ignored; map setup continues.
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        tripDetailsBinding.mapView.getMapAsync(mMap -> {
            googleMap = mMap;

            // Runs once the map has rendered; after this, routes and camera fits are applied
            // directly instead of waiting.
            googleMap.setOnMapLoadedCallback(() -> {
                isMapViewLoaded = true;

                updateCameraPosition();

                // A fallback straight line from start to stop is drawn only when no maneuver route
                // was built yet, both positions exist and all four coordinates are non-zero, so a
                // 0,0 placeholder never draws a line to the equator.
                if (routeOptions == null && selectedTrip.getStartPosition() != null && selectedTrip.getStopPosition() != null && selectedTrip.getStartPosition().getLatitude() != 0. && selectedTrip.getStartPosition().getLongitude() != 0. && selectedTrip.getStopPosition().getLatitude() != 0. && selectedTrip.getStopPosition().getLongitude() != 0.) {
                    routeOptions = new PolylineOptions();
                    routeOptions.color(getColor(R.color.map_polyline_color));
                    routeOptions.width(15);
                    routeOptions.add(new LatLng(selectedTrip.getStartPosition().getLatitude(), selectedTrip.getStartPosition().getLongitude()));
                    routeOptions.add(new LatLng(selectedTrip.getStopPosition().getLatitude(), selectedTrip.getStopPosition().getLongitude()));
                }

                // Draws whatever route exists: the maneuver route if addClusterItems ran first,
                // else the fallback line.
                if (routeOptions != null) {
                    polyline = googleMap.addPolyline(routeOptions);
                }
            });

            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                    this, R.raw.map_style_json));

            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            googleMap.setInfoWindowAdapter(new MapInfoWindowAdapter(this, tripDetailsBinding.mapView));

            // Creates the cluster manager before subscribing to maneuvers, so addClusterItems
            // never runs without one.
            setRenderer();

            // Without start and stop positions there are no position markers.
            if (selectedTrip.getStartPosition() != null && selectedTrip.getStopPosition() != null) {
                googleMap.addMarker(MapUtils.getPositionMarkerOption(0, selectedTrip));
                googleMap.addMarker(MapUtils.getPositionMarkerOption(1, selectedTrip));

                // The initial view is centred on the start at zoom 13; once loaded,
                // updateCameraPosition refits it to the whole trip.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(selectedTrip.getStartPosition().getLatitude(), selectedTrip.getStartPosition().getLongitude()))
                        .zoom(13)
                        .build();

                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                // With no positions, the view centres on the constant default location at zoom 10.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(Constants.DEFAULT_LAT, Constants.DEFAULT_LONG))
                        .zoom(10)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });
    }

    private void openMap() {
        int mainLayoutSize = tripDetailsBinding.mainLayout.getHeight();
        int currentTripDataLayoutSize = tripDetailsBinding.currentTripDetailsLayout.getHeight();

        // Map height is the main layout height minus 1.4 times the trip-details height, minus
        // dpToPx(0). For example, 2000 px and 500 px give 2000 − 700 = 1300 px before that last
        // term. The int cast truncates, so 333 px gives 466.
        tripDetailsBinding.mapLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mainLayoutSize - (int) (currentTripDataLayoutSize * 1.4) - AnimationUtils.dpToPx(0, this)));

        tripDetailsBinding.mapLayout.setVisibility(View.VISIBLE);
        tripDetailsBinding.graphLayout.setVisibility(View.GONE);

        isMapLayoutOpened = true;

        // Once loaded, the icon animates to close and the camera refits. Otherwise a spinner
        // replaces the button, which gets its close icon without animation; updateCameraPosition,
        // run by the load callback, later hides the spinner and shows the button.
        if (isMapViewLoaded) {
            AnimationUtils.ImageViewAnimatedChange(this, tripDetailsBinding.mapImageButton, BitmapFactory.decodeResource(getResources(), R.drawable.ic_close_map));

            updateCameraPosition();
        } else {
            tripDetailsBinding.loadingMapDataProgressBar.setVisibility(View.VISIBLE);
            tripDetailsBinding.mapImageButton.setVisibility(View.GONE);

            tripDetailsBinding.mapImageButton.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_close_map));
        }

    }

    private void hideMap() {
        tripDetailsBinding.mapLayout.setVisibility(View.GONE);
        tripDetailsBinding.graphLayout.setVisibility(View.VISIBLE);
        isMapLayoutOpened = false;

        AnimationUtils.ImageViewAnimatedChange(this, tripDetailsBinding.mapImageButton, BitmapFactory.decodeResource(getResources(), R.drawable.ic_lunch_map));
    }

    private void addClusterItems(List<Maneuver> maneuverList) {
        // Sorts the given list in place by date, so the route visits maneuvers in time order.
        Collections.sort(maneuverList, ((o1, o2) -> o1.getDate().compareTo(o2.getDate())));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        routeOptions = new PolylineOptions();
        routeOptions.color(getColor(R.color.map_polyline_color));
        routeOptions.width(15);

        // The start is skipped only when it is exactly 0,0; one zero coordinate still counts,
        // unlike the all-non-zero check of the fallback line.
        if (selectedTrip.getStartPosition() != null && (selectedTrip.getStartPosition().getLatitude() != 0. || selectedTrip.getStartPosition().getLongitude() != 0)) {
            routeOptions.add(new LatLng(selectedTrip.getStartPosition().getLatitude(), selectedTrip.getStartPosition().getLongitude()));
            builder.include(new LatLng(selectedTrip.getStartPosition().getLatitude(), selectedTrip.getStartPosition().getLongitude()));
        }

        // Drops earlier markers so a repeated SUCCESS does not add them twice.
        clusterManager.clearItems();

        for (Maneuver maneuver : maneuverList) {
            // Given the && and || precedence, a maneuver is kept if its position object has both
            // coordinates, or if it carries its own latitude and longitude.
            if ((maneuver.getPosition() != null) && (maneuver.getPosition().getLongitude() != null && maneuver.getPosition().getLatitude() != null) || (maneuver.getLatitude() != null && maneuver.getLongitude() != null)) {
                ManeuverCluster maneuverCluster = new ManeuverCluster(maneuver);
                routeOptions.add(maneuverCluster.getPosition());
                clusterManager.addItem(maneuverCluster);
                builder.include(maneuverCluster.getPosition());
            }
        }

        // The stop follows the same 0,0 rule as the start and closes the route: start, maneuvers
        // by date, stop.
        if (selectedTrip.getStopPosition() != null && (selectedTrip.getStopPosition().getLatitude() != 0. || selectedTrip.getStopPosition().getLongitude() != 0.)) {
            routeOptions.add(new LatLng(selectedTrip.getStopPosition().getLatitude(), selectedTrip.getStopPosition().getLongitude()));
            builder.include(new LatLng(selectedTrip.getStopPosition().getLatitude(), selectedTrip.getStopPosition().getLongitude()));
        }

        // build() throws IllegalStateException if nothing was included, for example no valid
        // start, stop or maneuver; every included point is also on the route.
        if (!routeOptions.getPoints().isEmpty()) bounds = builder.build();

        // Before the map has loaded, the route and bounds are only stored, and the load callback
        // applies them later; after it, the route replaces the line drawn so far.
        if (isMapViewLoaded) {
            // Removes the line drawn before, fallback or earlier route, so only one route is
            // shown.
            if (polyline != null) polyline.remove();
            polyline = googleMap.addPolyline(routeOptions);
            updateCameraPosition();
        }
    }

    private void updateCameraPosition() {
        // Prefers stored bounds, else a box around start and stop, each with 100 px padding. Every
        // caller runs only after the map has loaded, which a padded bounds update needs because it
        // uses the map's size.
        CameraUpdate cameraUpdate = null;
        if (bounds != null) {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
        } else if (selectedTrip.getStartPosition() != null && selectedTrip.getStopPosition() != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            builder.include(new LatLng(selectedTrip.getStartPosition().getLatitude(), selectedTrip.getStartPosition().getLongitude()));
            builder.include(new LatLng(selectedTrip.getStopPosition().getLatitude(), selectedTrip.getStopPosition().getLongitude()));
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        }

        // moveCamera jumps straight to the target and animateCamera then runs to the same target.
        // With neither bounds nor positions the camera stays where loadMap put it.
        if (cameraUpdate != null) {
            googleMap.moveCamera(cameraUpdate);
            googleMap.animateCamera(cameraUpdate);
        }

        // Always ends the loading state that openMap starts, even when no camera update was
        // possible.
        tripDetailsBinding.loadingMapDataProgressBar.setVisibility(View.GONE);
        tripDetailsBinding.mapImageButton.setVisibility(View.VISIBLE);
    }

    private void setRenderer() {
        clusterManager = new ClusterManager<>(this, googleMap);

        // The manager receives the map's camera-idle and marker-click events, so the clustering
        // library handles both.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);

        final MarkerClusterRenderer<ManeuverCluster> renderer = new MarkerClusterRenderer<>(this, googleMap, clusterManager);

        clusterManager.setRenderer(renderer);

        // LiveData hands its latest value to a new observer once the activity is active, so
        // maneuvers fetched before the map was ready are still handled here.
        mViewModel.getTripManeuvers().observe(this, listResourceResponse -> {
            if (listResourceResponse != null) {
                // While LOADING the spinner replaces the map button; any other status shows the
                // button.
                tripDetailsBinding.loadingMapDataProgressBar.setVisibility(listResourceResponse.status == Status.LOADING ? View.VISIBLE : View.GONE);
                tripDetailsBinding.mapImageButton.setVisibility(listResourceResponse.status == Status.LOADING ? View.GONE : View.VISIBLE);
                switch (listResourceResponse.status) {
                    case SUCCESS:
                        // Success and error both end the request and stop loadTripData from asking
                        // again; LOADING leaves the flag unchanged.
                        if (listResourceResponse.data != null) addClusterItems(listResourceResponse.data);
                        isTripDataLoaded = true;
                        break;
                    case ERROR:
                        isTripDataLoaded = true;
                        break;
                }
            }
        });
    }

    private void setManoeuvreGraph(ResourceResponse<List<ManeuverScore>> manoeuvreScores) {
        HIOptions hiOptions = HChartUtils.getManeuverScoreSpiderOption(manoeuvreScores);

        // The first call sets options on the empty chart view; later calls update the options
        // already there.
        if (tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.getOptions() == null) {
            tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.setOptions(hiOptions);
        } else {
            tripDetailsBinding.tripManoeuvreChartLayout.manoeuvreSpiderChartView.update(hiOptions);
        }
    }

    @Override
    public void onSessionExpired() {
        // The cleared new task leaves authentication as the only screen, and finishAffinity closes
        // what remains of this task.
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        finishAffinity();

        // Posted to the UI thread, so the toast shows even if the listener is called from another
        // thread.
        runOnUiThread(() -> Toast.makeText(this, getString(R.string.expired_session_text), Toast.LENGTH_LONG).show());
    }
}
