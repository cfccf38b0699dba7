/*
 * Exposes maneuver data for a single trip through one TripDetailsRepositoryImpl built on the
 * service API. The methods taking a tripId only start repository requests and return nothing. The
 * no-argument overloads hand back the repository's LiveData, which is where a view reads the
 * results.
 */
package be.velrezo.ecodrive.mobile.views.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.repository.implementation.TripDetailsRepositoryImpl;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;

import java.util.List;

public class TripDetailsViewModel extends AndroidViewModel {

    private final TripDetailsRepositoryImpl tripDetailsRepository;

    public TripDetailsViewModel(@NonNull Application application) {
        super(application);
        tripDetailsRepository = new TripDetailsRepositoryImpl(EcoDriveApplication.provideServiceApi());
    }

    // region Trip Maneuvers
    public void getTripManeuversScores(String tripId) {
        tripDetailsRepository.getTripDetails(tripId);
    }

    /**
     * Loads the maneuvers of tripId; read them through getTripManeuvers().
     */
    public void getTripManeuvers(String tripId) {
        tripDetailsRepository.getTripManeuvers(tripId);
    }

    /**
     * Returns the repository's LiveData directly, so its updates come from the repository, not
     * from this class.
     */
    public LiveData<ResourceResponse<List<ManeuverScore>>> getTripManeuversScores() {
        return tripDetailsRepository.getTripManeuversScoresLiveData();
    }

    public LiveData<ResourceResponse<List<Maneuver>>> getTripManeuvers() {
        return tripDetailsRepository.getTripManeuversLiveData();
    }
    // endregion

}
