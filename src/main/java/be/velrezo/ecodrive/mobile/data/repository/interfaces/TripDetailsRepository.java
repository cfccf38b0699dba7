package be.velrezo.ecodrive.mobile.data.repository.interfaces;

import androidx.lifecycle.LiveData;

import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;

import java.util.List;

/**
 * Details of one trip: its maneuver scores and its risky maneuvers.
 */
public interface TripDetailsRepository {

    /**
     * Starts loading the maneuver scores of the trip.
     *
     * @param tripId trip id
     */
    void getTripDetails(String tripId);

    /**
     * Read-only LiveData: callers can observe these streams but cannot post to them, unlike the
     * MutableLiveData in DriverRepository.
     */
    LiveData<ResourceResponse<List<ManeuverScore>>> getTripManeuversScoresLiveData();

    LiveData<ResourceResponse<List<Maneuver>>> getTripManeuversLiveData();
}
