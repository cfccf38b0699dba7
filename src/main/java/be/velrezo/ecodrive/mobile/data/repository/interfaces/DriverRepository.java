/*
 * One call to getAllDriversDashboardData starts the loads, and each result or error arrives in its
 * own LiveData as a ResourceResponse, so a screen can observe only the parts it shows. A LiveData
 * hands its latest value to each new active observer, so an observer attached after the call still
 * gets a result that was already posted. The period is the dashboard Range, a class distinct from
 * the scoreEvolution Range.
 */
package be.velrezo.ecodrive.mobile.data.repository.interfaces;

import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Range;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;
import be.velrezo.ecodrive.mobile.data.model.scoreEvolution.ScoreHistoryData;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;

import java.util.List;

/**
 * Dashboard data of the connected driver. Each result is published in its own LiveData.
 */
public interface DriverRepository {

    /**
     * Starts loading the dashboard data of the given period.
     *
     * @param range period to load
     */
    void getAllDriversDashboardData(Range range);

    MutableLiveData<ResourceResponse<Score>> getScoresLiveData();

    MutableLiveData<ResourceResponse<List<Trip>>> getDriverTripsLiveData();

    MutableLiveData<ResourceResponse<Distance>> getDistanceLiveData();

    MutableLiveData<ResourceResponse<Duration>> getDurationLiveData();

    /**
     * Average speed is a bare Integer, with no model class around it.
     */
    MutableLiveData<ResourceResponse<Integer>> getAverageSpeedLiveData();

    MutableLiveData<ResourceResponse<Ranking>> getRankingLiveData();

    MutableLiveData<ResourceResponse<List<ManeuverScore>>> getDriverManeuversScoresLiveData();

    MutableLiveData<ResourceResponse<ScoreHistoryData>> getDriverScoresHistoryLiveData();
}
