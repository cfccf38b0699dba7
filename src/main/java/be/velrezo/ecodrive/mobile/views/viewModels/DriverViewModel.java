/*
 * Holds the dashboard's chosen time range and tab, and forwards range changes to
 * DriverDataRepositoryImpl, whose LiveData the getters pass straight through. Choosing a range
 * through setSelectedPeriod both publishes it and starts the dashboard load, while loadChartData
 * reuses the stored range on demand. The constructor selects tab position 0 at once and the
 * current day's boundaries one second later, so the first dashboard load begins after that delay.
 * Log-out goes through a separate AuthenticationRepositoryImpl on the same service API.
 */
package be.velrezo.ecodrive.mobile.views.viewModels;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;
import be.velrezo.ecodrive.mobile.data.model.scoreEvolution.ScoreHistoryData;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.data.repository.implementation.AuthenticationRepositoryImpl;
import be.velrezo.ecodrive.mobile.data.repository.implementation.DriverDataRepositoryImpl;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;

import java.util.List;

public class DriverViewModel extends AndroidViewModel {

    private final MutableLiveData<Range> selectedPeriod;
    private final MutableLiveData<Integer> selectedTabLayoutLiveData;
    private final DriverDataRepositoryImpl driverDataRepository;
    private final AuthenticationRepositoryImpl authenticationRepository;
    /**
     * Plain flag, not observable: setNavigationDrawerChanged sets it and every setSelectedPeriod
     * call clears it.
     */
    private boolean navigationDrawerChanged = false;

    public DriverViewModel(@NonNull Application application) {
        super(application);
        selectedPeriod = new MutableLiveData<>();
        selectedTabLayoutLiveData = new MutableLiveData<>();
        driverDataRepository = new DriverDataRepositoryImpl(EcoDriveApplication.provideServiceApi());
        this.authenticationRepository = new AuthenticationRepositoryImpl(EcoDriveApplication.provideServiceApi());
        // Gives tab observers a value immediately, position 0.
        selectedTabLayoutLiveData.setValue(0);
        // Posted on the main looper because setSelectedPeriod calls LiveData.setValue, which must
        // run on the main thread. Until the 1000 ms delay passes, selectedPeriod holds null and
        // loadChartData does nothing.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setSelectedPeriod(DateUtils.getCurrentDayBoundaries());
        }, 1000);
    }

    public MutableLiveData<Integer> getSelectedTabLayout() {
        return selectedTabLayoutLiveData;
    }

    public void setSelectedTabLayout(int position) {
        selectedTabLayoutLiveData.setValue(position);
    }

    /**
     * Setting a value on the returned LiveData directly would skip the repository load;
     * setSelectedPeriod is the path that also fetches data.
     */
    public MutableLiveData<Range> getSelectedPeriod() {
        return selectedPeriod;
    }

    /**
     * Must run on the main thread because of setValue. For example, picking a week range publishes
     * it to observers, requests that week's dashboard data and resets navigationDrawerChanged to
     * false.
     */
    public void setSelectedPeriod(Range selectedPeriod) {
        this.selectedPeriod.setValue(selectedPeriod);
        driverDataRepository.getAllDriversDashboardData(selectedPeriod);
        navigationDrawerChanged = false;
    }

    /**
     * Skips the request while no range is selected; forceCall is passed through to the repository
     * unchanged.
     */
    public void loadChartData(boolean forceCall) {
        if (selectedPeriod.getValue() != null) {
            driverDataRepository.getChartData(selectedPeriod.getValue(), forceCall);
        }
    }

    public boolean isNavigationDrawerChanged() {
        return navigationDrawerChanged;
    }

    public void setNavigationDrawerChanged(boolean navigationDrawerChanged) {
        this.navigationDrawerChanged = navigationDrawerChanged;
    }

    // region Scores, Distance, Duration, AverageSpeed, Ranking, Trips, ManeuversScores LiveData
    public LiveData<ResourceResponse<Score>> getScoresLiveData() {
        return driverDataRepository.getScoresLiveData();
    }

    public LiveData<ResourceResponse<Distance>> getDistanceLiveData() {
        return driverDataRepository.getDistanceLiveData();
    }

    public LiveData<ResourceResponse<Duration>> getDurationLiveData() {
        return driverDataRepository.getDurationLiveData();
    }

    public LiveData<ResourceResponse<Integer>> getAverageSpeedLiveData() {
        return driverDataRepository.getAverageSpeedLiveData();
    }

    public LiveData<ResourceResponse<Ranking>> getRankingLiveData() {
        return driverDataRepository.getRankingLiveData();
    }

    public LiveData<ResourceResponse<List<Trip>>> getDriverTrips() {
        return driverDataRepository.getDriverTripsLiveData();
    }

    public LiveData<ResourceResponse<List<ManeuverScore>>> getDriverManeuverScore() {
        return driverDataRepository.getDriverManeuversScoresLiveData();
    }

    public LiveData<ResourceResponse<ScoreHistoryData>> getDriverScoresHistory() {
        return driverDataRepository.getDriverScoresHistoryLiveData();
    }
    // endregion

    // region LogOut
    public void logOut() {
        authenticationRepository.disconnect();
    }
    // endregion
}
