/*
 * Loads a trip's maneuver scores and its list of risk maneuvers from ApiService, publishing each
 * result, loading state or error into its own LiveData, which the two getters expose read-only.
 * getTripDetails marks the scores as loading at once and sends the request 1500 ms later on the
 * main thread, while getTripManeuvers requests the list immediately. Both callbacks map an empty
 * or missing body and any 4xx to NO_DATA_FOUND_ERROR, 500 to 511 to INTERNAL_SERVER_ERROR, and
 * other codes to UNKNOWN_ERROR.
 */
package be.velrezo.ecodrive.mobile.data.repository.implementation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.repository.base.BaseRepository;
import be.velrezo.ecodrive.mobile.data.repository.interfaces.TripDetailsRepository;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiService;
import be.velrezo.ecodrive.mobile.retrofit.utils.ApiConstants;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripDetailsRepositoryImpl extends BaseRepository implements TripDetailsRepository {

    private static final String TAG = "TripDetailsRepositoryIm";

    /**
     * Each field keeps one instance for the repository's lifetime, so observers attached once see
     * the results of every later request.
     */
    private final MutableLiveData<ResourceResponse<List<ManeuverScore>>> tripManeuversScoresLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<List<Maneuver>>> tripManeuversLiveData = new MutableLiveData<>();
    private final ApiService apiService;

    public TripDetailsRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getTripDetails(String tripId) {

        // Loading is set before the delay, so observers show it for the full 1500 ms plus the
        // request time.
        setLiveDataLoading(tripManeuversScoresLiveData);

        // fetch the scores after a short delay on the main thread
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runs on the main thread because the Handler uses the main looper. Each
            // getTripDetails call posts its own task, so two quick calls send two requests and the
            // reply that arrives last sets the final value.
            getTripManeuversScores(tripId);
        }, 1500);

    }

    /**
     * Called only from the delayed task in getTripDetails, which has already set the loading
     * state.
     */
    private void getTripManeuversScores(String tripId) {
        apiService.getTripScoresManeuvers(tripId).enqueue(new Callback<List<ManeuverScore>>() {
            @Override
            public void onResponse(Call<List<ManeuverScore>> call, Response<List<ManeuverScore>> response) {
                if (response.isSuccessful()) {
                    // An empty list is reported like a missing body, as NO_DATA_FOUND_ERROR, so
                    // observers never get a success with no scores.
                    if (response.body() != null && !response.body().isEmpty()) {
                        tripManeuversScoresLiveData.setValue(ResourceResponse.success(response.body()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, tripManeuversScoresLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    // A 4xx, such as a 404 for an unknown trip id, is reported as no data rather
                    // than as a client error.
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, tripManeuversScoresLiveData);
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, tripManeuversScoresLiveData);
                } else {
                    // Covers codes outside 400 to 511, such as 302 or 512, so every reply sets
                    // some value.
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, tripManeuversScoresLiveData);
                }
            }

            @Override
            public void onFailure(Call<List<ManeuverScore>> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    // A transport failure here also sets the error on tripManeuversLiveData, so
                    // observers of the maneuver list receive it even when that request was never
                    // made or already succeeded. SocketTimeoutException is tested before its
                    // superclass IOException.
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, tripManeuversScoresLiveData, tripManeuversLiveData);
                } else if (t instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, tripManeuversScoresLiveData, tripManeuversLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, tripManeuversScoresLiveData, tripManeuversLiveData);
                }
            }
        });
    }

    /**
     * Starts at once with no delay and reports only to tripManeuversLiveData.
     */
    public void getTripManeuvers(String tripId) {

        setLiveDataLoading(tripManeuversLiveData);
        apiService.getTripRiskManeuversList(tripId).enqueue(new Callback<List<Maneuver>>() {
            @Override
            public void onResponse(Call<List<Maneuver>> call, Response<List<Maneuver>> response) {
                if (response.isSuccessful()) {

                    // Same rule as the scores request: an empty list counts as no data.
                    if (response.body() != null && !response.body().isEmpty()) {
                        tripManeuversLiveData.setValue(ResourceResponse.success(response.body()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, tripManeuversLiveData);
                    }

                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, tripManeuversLiveData);
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, tripManeuversLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, tripManeuversLiveData);
                }
            }

            @Override
            public void onFailure(Call<List<Maneuver>> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    // Errors here reach only tripManeuversLiveData, unlike those in the scores
                    // callback.
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, tripManeuversLiveData);
                } else if (t instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, tripManeuversLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, tripManeuversLiveData);
                }
            }
        });
    }


    /**
     * Returns the mutable field typed as LiveData, so callers can observe values but cannot set
     * them through this reference.
     */
    @Override
    public LiveData<ResourceResponse<List<ManeuverScore>>> getTripManeuversScoresLiveData() {
        return tripManeuversScoresLiveData;
    }

    @Override
    public LiveData<ResourceResponse<List<Maneuver>>> getTripManeuversLiveData() {
        return tripManeuversLiveData;
    }

}
