/*
 * Loads a driver's dashboard figures from the REST API through Retrofit and publishes each figure
 * into its own MutableLiveData, wrapped in a ResourceResponse that observers read through the
 * getters. getAllDriversDashboardData marks all eight streams as loading and first requests the
 * score history as a gate. Only a non-empty answer starts the trips, scores, distance and ranking
 * requests; distance then chains to duration, and duration chains to the average speed, history
 * and maneuver requests. getChartData refreshes only the maneuver and history streams, after a
 * one-second delay. Every callback maps HTTP status codes and transport failures to ApiConstants
 * errors, and a failed stage also marks each stage it would have started, so none of them stays
 * loading.
 */
package be.velrezo.ecodrive.mobile.data.repository.implementation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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
import be.velrezo.ecodrive.mobile.data.model.trip.TripServerData;
import be.velrezo.ecodrive.mobile.data.repository.base.BaseRepository;
import be.velrezo.ecodrive.mobile.data.repository.interfaces.DriverRepository;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiService;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.preference.PrefKeys;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.retrofit.utils.ApiConstants;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverDataRepositoryImplV extends BaseRepository implements DriverRepository {
    private static final String TAG = "DriverDataRepositoryImp";
    /**
     * Each stream is created once and lives as long as the repository, so every request overwrites
     * the previous value of the same instance. Observers keep their subscription across reloads. A
     * stream holds no value until setLiveDataLoading or a callback sets one.
     */
    private final MutableLiveData<ResourceResponse<List<Trip>>> driverTripsLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<List<ManeuverScore>>> driverManeuversScoresLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<ScoreHistoryData>> driverScoresHistoryLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<Score>> scoresLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<Distance>> distanceLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<Duration>> durationLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<Integer>> averageSpeedLiveData = new MutableLiveData<>();
    private final MutableLiveData<ResourceResponse<Ranking>> rankingLiveData = new MutableLiveData<>();
    /**
     * Every request in this class is enqueued on this service. None of them is executed
     * synchronously, so results arrive only through the callbacks below.
     */
    private final ApiService apiService;


    /**
     * The constructor only stores the service. Nothing is requested until
     * getAllDriversDashboardData or getChartData is called.
     */
    public DriverDataRepositoryImplV(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getAllDriversDashboardData(Range range) {
        // Both bounds are sent as strings: the formatted start date prefixed with "goe:" and the
        // formatted end date prefixed with "loe:". The same pair is passed unchanged to every
        // request in the chain, except the trips request, which may rebuild its own pair.
        String startDate = "goe:"+DateUtils.getDateFormatted(range.getStartDate());
        String endDate = "loe:"+DateUtils.getDateFormatted(range.getEndDate());
        // When no driver id has been stored, the default -1 is used and is sent as the string "-1"
        // in every request path. No request is skipped in that case.
        Integer driverId = (Integer) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_Id_KEY, -1);

        // All eight streams are switched to loading before any request goes out. Each one must
        // later receive either a success or an error from the chain that checkRefreshToken starts.
        setLiveDataLoading(scoresLiveData, distanceLiveData, durationLiveData, rankingLiveData,
                averageSpeedLiveData, driverManeuversScoresLiveData, driverScoresHistoryLiveData,
                driverTripsLiveData
        );
        // The rest of the load happens asynchronously. This method returns before any data has
        // arrived.
        checkRefreshToken(range,driverId,startDate,endDate);
    }
    /**
     * Reloads only the two chart streams for a range, using the same date prefixes and stored
     * driver id as the full dashboard load. Unlike the full load, it skips the gating history
     * request and sets nothing on the other six streams.
     */
    public void getChartData (Range range) {
        String startDate = "goe:"+DateUtils.getDateFormatted(range.getStartDate());
        String endDate = "loe:"+DateUtils.getDateFormatted(range.getEndDate());
        Integer driverId = (Integer) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_Id_KEY, -1);

        // The two streams show loading at once, during the delay and the requests that follow.
        setLiveDataLoading(driverManeuversScoresLiveData,driverScoresHistoryLiveData);
        // A Handler bound to the main looper runs the posted block on the main thread, where
        // LiveData.setValue is allowed. The block fires 1000 ms after this call. Calling
        // getChartData twice within that second queues two independent pairs of requests.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // The two requests are sent in parallel, and each updates only its own stream. Either
            // one may finish first.
            getDriverManeuversScores(driverId,startDate,endDate);
            getDriverScoresHistory(driverId,startDate,endDate);
        }, 1000);

    }
    /**
     * Fetches the score summary and stores it in scoresLiveData alone. No other request depends on
     * it, so a failure here marks only this stream.
     */
    private void getDriverScores(Integer driverId, String startDate, String endDate){
        apiService.getDriverScores(String.valueOf(driverId), startDate, endDate).enqueue(new Callback<Score>() {
            @Override
            public void onResponse(Call<Score> call, Response<Score> response) {
                // isSuccessful covers codes 200 to 299. Other codes are split by range: 404 gives
                // NO_DATA_FOUND_ERROR, 503 gives INTERNAL_SERVER_ERROR, and codes such as 302 or
                // 599 fall through to UNKNOWN_ERROR. The same mapping is repeated in every
                // callback in this class.
                if (response.isSuccessful()) {
                    // A 2xx answer with an empty body is treated like a missing resource rather
                    // than a success.
                    if (response.body() != null) {
                        scoresLiveData.setValue(ResourceResponse.success(response.body()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, scoresLiveData);

                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, scoresLiveData);
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, scoresLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, scoresLiveData);
                }

            }

            @Override
            public void onFailure(Call<Score> call, Throwable throwable) {
                // SocketTimeoutException is itself an IOException, so this check must come before
                // the IOException branch. If the order were swapped, a timeout would be reported
                // as NO_NETWORK_AVAILABLE_ERROR.
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, scoresLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, scoresLiveData);

                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, scoresLiveData);
                }

            }
        });
    }
    /**
     * Fetches the total distance. It is the first link of the chain that leads to duration,
     * average speed, history and maneuvers, so each error path here also marks those four
     * downstream streams.
     */
    private void getDriverTotalDistance(Integer driverId, String startDate, String endDate) {
        apiService.getDriverTotalDistance(String.valueOf(driverId), startDate, endDate).enqueue(new Callback<Distance>() {
            @Override
            public void onResponse(Call<Distance> call, Response<Distance> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The distance is stored before the duration request is sent.
                        // calculateAverageSpeed later reads this value back from the stream.
                        distanceLiveData.setValue(ResourceResponse.success(response.body()));
                        // Duration is requested only after distance succeeds. This ordering
                        // ensures that distanceLiveData already holds a success with data by the
                        // time the duration callback runs.
                        getDriverDuration(driverId, startDate, endDate);
                    } else {
                        // The four streams that this stage would have started never receive their
                        // own request, so they get the same error here and do not stay in the
                        // loading state.
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                distanceLiveData, durationLiveData,
                                averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                            distanceLiveData, durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR,
                            distanceLiveData, durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                            distanceLiveData, durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                }
            }

            @Override
            public void onFailure(Call<Distance> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR,
                            distanceLiveData, durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR,
                            distanceLiveData, durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                            distanceLiveData, durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                }
            }
        });
    }
    /**
     * Fetches the total duration. It is reached only from the distance success path, and on
     * failure it marks itself and the three streams it would have started: average speed, history
     * and maneuvers.
     */
    private void getDriverDuration(Integer driverId, String startDate, String endDate) {
        apiService.getDriverTotalDuration(String.valueOf(driverId), startDate, endDate).enqueue(new Callback<Duration>() {
            @Override
            public void onResponse(Call<Duration> call, Response<Duration> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        durationLiveData.setValue(ResourceResponse.success(response.body()));
                        // Reads both values back out of the streams rather than from local
                        // variables. distanceLiveData holds a success here because the call at 123
                        // is its only caller, and durationLiveData was set on the line above.
                        calculateAverageSpeed(distanceLiveData.getValue().data, durationLiveData.getValue().data);
                        // History and maneuvers start together once duration has succeeded. Each
                        // then reports to its own stream independently.
                        getDriverScoresHistory(driverId,startDate,endDate);
                        getDriverManeuversScores(driverId,startDate,endDate);
                    } else {
                        // A missing body means no average speed can be computed. The downstream
                        // streams are therefore given the error together with duration.
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                durationLiveData,
                                averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                            durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR,
                            durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                            durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                }
            }

            @Override
            public void onFailure(Call<Duration> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR,
                            durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR,
                            durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                            durationLiveData,
                            averageSpeedLiveData, driverScoresHistoryLiveData, driverManeuversScoresLiveData);
                }
            }
        });
    }
    /**
     * Publishes the average speed, which ScoreUtils computes from the two totals, as an Integer
     * success. The result is derived locally, so this method makes no network request and has no
     * error branch.
     */
    private void calculateAverageSpeed(Distance distance, Duration duration) {
        averageSpeedLiveData.setValue(ResourceResponse.success(ScoreUtils.getAverageSpeed(distance.getTotal(), duration.getTotal())));
        Log.d(TAG, "calculateAverageSpeed: ");
    }
    /**
     * The driver id and group id are passed to getDriverRanking in that order. A group id that was
     * never stored arrives as -1, converted with String.valueOf like the driver id. A failure
     * marks only rankingLiveData.
     */
    private void getDriverRank(Integer groupId, Integer driverId, String startDate, String endDate) {
        apiService.getDriverRanking(String.valueOf(driverId),String.valueOf(groupId), startDate, endDate).enqueue(new Callback<Ranking>() {
            @Override
            public void onResponse(Call<Ranking> call, Response<Ranking> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        rankingLiveData.setValue(ResourceResponse.success(response.body()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, rankingLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, rankingLiveData);
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, rankingLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, rankingLiveData);
                }
            }

            @Override
            public void onFailure(Call<Ranking> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, rankingLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, rankingLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, rankingLiveData);
                }
            }
        });
    }
    /**
     * Fetches the trip list. Because this method may replace the range, its dates can differ from
     * the ones used by the other dashboard requests.
     */
    private void getDriverTrips(Range range, Integer driverId) {
       // period type 4: trips are loaded for the last two months instead
       if (range.getPeriodType() == Range.LAST_SIX_MONTH){
           // Rebinding the parameter changes only this method's local variable. The caller's Range
           // object and the date strings already built for the other requests stay as they were.
           range = DateUtils.getLastTwoMonthBoundaries();
       }
        // The date strings are rebuilt here instead of being received as parameters, so the
        // replaced range from the check above can take effect.
        String startDate = "goe:"+DateUtils.getDateFormatted(range.getStartDate());
        String endDate = "loe:"+DateUtils.getDateFormatted(range.getEndDate());
        apiService.getTrips(String.valueOf(driverId),  startDate, endDate).enqueue(new Callback<TripServerData>() {
            @Override
            public void onResponse(Call<TripServerData> call, Response<TripServerData> response) {
                if (response.isSuccessful()) {
                    // The body and its content list must both be present to count as a success. An
                    // empty but non-null content list is still published as a success holding zero
                    // trips.
                    if (response.body() != null && response.body().getContent() != null) {
                        driverTripsLiveData.setValue(ResourceResponse.success(response.body().getContent()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverTripsLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverTripsLiveData);

                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, driverTripsLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverTripsLiveData);
                }
            }

            @Override
            public void onFailure(Call<TripServerData> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, driverTripsLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, driverTripsLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverTripsLiveData);
                }
            }
        });
    }
    /**
     * Fetches per-maneuver scores for the chart. It is called both from the duration success path
     * and from getChartData, and it always writes only to driverManeuversScoresLiveData.
     */
    private void getDriverManeuversScores(Integer driverId, String startDate, String endDate) {
        apiService.getDriverManeuversScores(String.valueOf(driverId), startDate, endDate).enqueue(new Callback<List<ManeuverScore>>() {
            @Override
            public void onResponse(Call<List<ManeuverScore>> call, Response<List<ManeuverScore>> response) {
                if (response.isSuccessful()) {
                    // A non-null body is published as is, so an empty list becomes a success with
                    // no entries. This differs from the history request, which treats empty data
                    // as NO_DATA_FOUND_ERROR.
                    if (response.body() != null) {
                        driverManeuversScoresLiveData.setValue(ResourceResponse.success(response.body()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverManeuversScoresLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverManeuversScoresLiveData);

                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, driverManeuversScoresLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverManeuversScoresLiveData);
                }
            }

            @Override
            public void onFailure(Call<List<ManeuverScore>> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, driverManeuversScoresLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, driverManeuversScoresLiveData);

                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverManeuversScoresLiveData);
                }

            }
        });
    }
    /**
     * Fetches the score history for the chart and publishes the whole ScoreHistoryData object.
     * Like the maneuver request, it is shared by the duration chain and by getChartData.
     */
    private void getDriverScoresHistory(Integer driverId, String startDate, String endDate) {
        apiService.getDriverEvolutionScores(String.valueOf(driverId), startDate, endDate).enqueue(new Callback<ScoreHistoryData>() {
            @Override
            public void onResponse(Call<ScoreHistoryData> call, Response<ScoreHistoryData> response) {
                if (response.isSuccessful()) {
                    // A body whose data list is empty is reported as NO_DATA_FOUND_ERROR instead
                    // of a success. Observers therefore never receive an empty history as a
                    // success.
                    if (response.body() != null && !response.body().getData().isEmpty()) {
                        driverScoresHistoryLiveData.setValue(ResourceResponse.success(response.body()));
                    } else {
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverScoresHistoryLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverScoresHistoryLiveData);

                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, driverScoresHistoryLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverScoresHistoryLiveData);
                }
            }

            @Override
            public void onFailure(Call<ScoreHistoryData> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, driverScoresHistoryLiveData);
                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, driverScoresHistoryLiveData);

                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverScoresHistoryLiveData);
                }
            }
        });
    }
    /**
     * Sends the same history request as getDriverScoresHistory but uses the answer only as a gate:
     * it never writes the response into driverScoresHistoryLiveData. A non-empty history starts
     * the rest of the load, and any other outcome ends it by marking all eight streams with one
     * error.
     */
    private void checkRefreshToken(Range range, Integer driverId, String startDate, String endDate) {
        // The group id is read here, once per load, with -1 as the default when none is stored. It
        // is needed only for the ranking request.
        Integer driverGroupId = (Integer) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(),
                PrefKeys.DRIVER_GROUP_Id_KEY, -1);
        apiService.getDriverEvolutionScores(String.valueOf(driverId), startDate, endDate).enqueue(new Callback<ScoreHistoryData>() {
            @Override
            public void onResponse(Call<ScoreHistoryData> call, Response<ScoreHistoryData> response) {
                if (response.isSuccessful()) {
                    // The gate opens only when the body exists and holds at least one history
                    // entry. For example, a 200 answer with an empty data list stops the whole
                    // dashboard with NO_DATA_FOUND_ERROR.
                    if (response.body() != null && !response.body().getData().isEmpty()) {
                        // These four requests are enqueued back to back without waiting on each
                        // other, so their results can arrive in any order. The history and
                        // maneuver streams are filled later, through the distance and duration
                        // chain.
                        getDriverTrips(range,driverId);
                        getDriverScores(driverId, startDate, endDate);
                        getDriverTotalDistance(driverId, startDate, endDate);
                        getDriverRank(driverGroupId, driverId, startDate, endDate);
                    } else {
                        // Since the gate failed, none of the eight streams will receive its own
                        // request. All eight get the same error here, so none of them is left
                        // showing loading.
                        setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                scoresLiveData, distanceLiveData,
                                durationLiveData, rankingLiveData,
                                averageSpeedLiveData, driverManeuversScoresLiveData,
                                driverScoresHistoryLiveData, driverTripsLiveData);
                    }
                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                            scoresLiveData, distanceLiveData,
                            durationLiveData, rankingLiveData,
                            averageSpeedLiveData, driverManeuversScoresLiveData,
                            driverScoresHistoryLiveData, driverTripsLiveData);

                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR,
                            scoresLiveData, distanceLiveData,
                            durationLiveData, rankingLiveData,
                            averageSpeedLiveData, driverManeuversScoresLiveData,
                            driverScoresHistoryLiveData, driverTripsLiveData);
                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                            scoresLiveData, distanceLiveData,
                            durationLiveData, rankingLiveData,
                            averageSpeedLiveData, driverManeuversScoresLiveData,
                            driverScoresHistoryLiveData, driverTripsLiveData);                }
            }

            @Override
            public void onFailure(Call<ScoreHistoryData> call, Throwable throwable) {
                if (throwable instanceof SocketTimeoutException) {
                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR,
                            scoresLiveData, distanceLiveData,
                            durationLiveData, rankingLiveData,
                            averageSpeedLiveData, driverManeuversScoresLiveData,
                            driverScoresHistoryLiveData, driverTripsLiveData);                } else if (throwable instanceof IOException) {
                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR,
                            scoresLiveData, distanceLiveData,
                            durationLiveData, rankingLiveData,
                            averageSpeedLiveData, driverManeuversScoresLiveData,
                            driverScoresHistoryLiveData, driverTripsLiveData);                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                            scoresLiveData, distanceLiveData,
                            durationLiveData, rankingLiveData,
                            averageSpeedLiveData, driverManeuversScoresLiveData,
                            driverScoresHistoryLiveData, driverTripsLiveData);                }
            }
        });
    }
    /**
     * Every getter returns the same instance that the callbacks write to, not a copy. Observing it
     * immediately shows the latest state, and later loads keep updating it. Because the type is
     * MutableLiveData, callers are also able to set values on it.
     */
    @Override
    public MutableLiveData<ResourceResponse<Score>> getScoresLiveData() {
        return scoresLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<List<Trip>>> getDriverTripsLiveData() {
        return driverTripsLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<Distance>> getDistanceLiveData() {
        return distanceLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<Duration>> getDurationLiveData() {
        return durationLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<Integer>> getAverageSpeedLiveData() {
        return averageSpeedLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<Ranking>> getRankingLiveData() {
        return rankingLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<List<ManeuverScore>>> getDriverManeuversScoresLiveData() {
        return driverManeuversScoresLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<ScoreHistoryData>> getDriverScoresHistoryLiveData() {
        return driverScoresHistoryLiveData;
    }
}
