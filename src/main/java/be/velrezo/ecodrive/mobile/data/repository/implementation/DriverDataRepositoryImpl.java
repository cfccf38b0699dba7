/*
 * Fetches one driver's dashboard figures from the remote API and publishes each figure through its
 * own MutableLiveData, which callers get from the getters and observe. getAllDriversDashboardData
 * starts a round: it hands all eight LiveData to the inherited loading helper, then enqueues the
 * trips, scores, distance, duration and ranking requests for the chosen range. A successful scores
 * response calls getChartData, which waits a short delay and then requests maneuver scores and the
 * score history. Distance and duration share the durationOrDistanceCompleted flag, so whichever of
 * them succeeds second derives the average speed. Every callback sorts its outcome into a success
 * value or an ApiConstants error code, based on the HTTP status or on the kind of exception.
 */
package be.velrezo.ecodrive.mobile.data.repository.implementation;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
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

/**
 * State lives in instance fields: the LiveData objects are created once and reused for every
 * round, and the two boolean flags carry information from one callback or call to the next.
 */
public class DriverDataRepositoryImpl extends BaseRepository implements DriverRepository {
    private static final String TAG = "DriverDataRepositoryImp";
    private final ApiService apiService;
    /**
     * Set by whichever of distance or duration succeeds first in a round, so the second success
     * finds it true and computes the average speed. calculateAverageSpeed clears it, and so does
     * the start of each round.
     */
    private boolean durationOrDistanceCompleted = false;
    /**
     * True until the first getChartData call. It makes only that first call, when not forced, wait
     * 2000 ms instead of 0.
     */
    private boolean isFirstCall = true;
    /**
     * Each LiveData is final and created here, so the getters always return the same objects and
     * an observer attached once receives the states of every later round.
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
     * Read once, while the instance is being built, with -1 when the preference is absent. This
     * instance never sees a later change to the stored driver id, unlike the group id, which
     * getAllDriversDashboardData reads again on every round.
     */
    private final int driverId = (int) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(),
            PrefKeys.DRIVER_Id_KEY, -1);


    /**
     * Only stores the API service. No request is made until getAllDriversDashboardData or
     * getChartData is called.
     */
    public DriverDataRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void getAllDriversDashboardData(Range range) {
        // Both bounds are formatted by DateUtils and given a prefix, and the API receives the
        // strings as they are. The same pair goes to scores, distance, duration and ranking, while
        // trips build their own pair because they may replace the range.
        String startDate = "goe:" + DateUtils.getDateFormatted(range.getStartDate());
        String endDate = "loe:" + DateUtils.getDateFormatted(range.getEndDate());
        // Gives -1 when no group id is stored, and getDriverRank then reports a ranking error
        // without calling the API.
        Integer driverGroupId = (Integer) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(),
                PrefKeys.DRIVER_GROUP_Id_KEY, -1);
        // The two chart LiveData are included even though their requests start only later through
        // getChartData. All eight are passed here before any request is enqueued, so every
        // callback of this round sets its value after this call.
        setLiveDataLoading(scoresLiveData, distanceLiveData, durationLiveData,
                rankingLiveData, averageSpeedLiveData, driverManeuversScoresLiveData,
                driverScoresHistoryLiveData
                , driverTripsLiveData);
        // All five requests run in parallel and finish in any order. Only distance and duration
        // depend on each other, through durationOrDistanceCompleted, which starts each round
        // cleared: a round where one of the two failed leaves it set.
        durationOrDistanceCompleted = false;
        // enqueue returns at once, so the order of these calls does not decide the order in which
        // their callbacks run.
        getDriverTrips(range, driverId);
        getDriverScores(range, driverId, startDate, endDate);
        getDriverTotalDistance(driverId, startDate, endDate);
        getDriverDuration(driverId, startDate, endDate);
        getDriverRank(driverGroupId, driverId, startDate, endDate);
    }

    /**
     * Requests the chart data, maneuver scores and score history, for the range after a delay. A
     * forced refresh waits 3500 ms; otherwise the first call on this instance waits 2000 ms and
     * later calls wait 0. Example: the first scores success calls this with false and waits 2000
     * ms, and the next round waits 0; a caller passing true waits 3500 ms whatever isFirstCall
     * holds.
     */
    public void getChartData(Range range, boolean forcedRefresh) {
        String startDate = "goe:" + DateUtils.getDateFormatted(range.getStartDate());
        String endDate = "loe:" + DateUtils.getDateFormatted(range.getEndDate());
        // The chart LiveData enter the loading state right away, while their requests wait for the
        // delay below.
        setLiveDataLoading(driverManeuversScoresLiveData, driverScoresHistoryLiveData);
        // A new Handler on the main looper is created on each call, and earlier posts are not
        // removed. Two calls close together therefore each run their own pair of requests, and the
        // later responses overwrite the earlier ones.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            getDriverManeuversScores(driverId, startDate, endDate);
            getDriverScoresHistory(driverId, startDate, endDate);
        }, forcedRefresh ? 3500 : isFirstCall ? 2000 : 0);
        // Cleared right after scheduling, whether or not the delayed requests later succeed.
        isFirstCall = false;
    }

    //region Overall scores
    private void getDriverScores(Range range, Integer driverId, String startDate, String endDate) {
        // Scores request. Its success is the only point on the dashboard path that starts the
        // chart requests.
        apiService.getDriverScores(String.valueOf(driverId), startDate, endDate).
                enqueue(new Callback<Score>() {
                    @Override
                    public void onResponse(@NonNull Call<Score> call,
                                           @NonNull Response<Score> response) {
                        // isSuccessful is true only for 2xx codes, and a 2xx response can still
                        // have a null body, which is handled as no data.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Chart requests start only here. On every other outcome of this
                                // callback the two chart LiveData get the same error as the
                                // scores, because nothing else would move them out of the loading
                                // state set for this round.
                                getChartData(range, false);
                                scoresLiveData.setValue(ResourceResponse.success(response.body()));
                            } else {
                                //Code 200 mais body=null
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, scoresLiveData,
                                        driverManeuversScoresLiveData
                                        , driverScoresHistoryLiveData);
                            }
                        } else {
                            // Non-2xx codes fall into three bands: 400–499 means no data, 500–511
                            // means internal server error, and any other code is unknown. Example:
                            // 404 gives NO_DATA_FOUND_ERROR, 503 gives INTERNAL_SERVER_ERROR and
                            // 520 gives UNKNOWN_ERROR.
                            if (response.code() >= 400 && response.code() < 500) {
                                Log.d(TAG, "onResponse: ");
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, scoresLiveData,
                                        driverManeuversScoresLiveData
                                        , driverScoresHistoryLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, scoresLiveData,
                                        driverManeuversScoresLiveData
                                        , driverScoresHistoryLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, scoresLiveData,
                                        driverManeuversScoresLiveData
                                        , driverScoresHistoryLiveData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Score> call,
                                          @NonNull Throwable t) {
                        // SocketTimeoutException is a subclass of IOException, so it has to be
                        // tested first. If the two tests were swapped, timeouts would be reported
                        // as no network.
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, scoresLiveData,
                                    driverManeuversScoresLiveData
                                    , driverScoresHistoryLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, scoresLiveData,
                                    driverManeuversScoresLiveData
                                    , driverScoresHistoryLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, scoresLiveData,
                                    driverManeuversScoresLiveData
                                    , driverScoresHistoryLiveData);
                        }
                    }
                });
    }
    //endregion

    //region Data for avg speed
    private void getDriverTotalDistance(Integer driverId, String startDate, String endDate) {
        // Distance request. Each of its errors also goes to the average speed, which needs both
        // totals.
        apiService.getDriverTotalDistance(String.valueOf(driverId), startDate, endDate).
                enqueue(new Callback<Distance>() {
                    @Override
                    public void onResponse(@NonNull Call<Distance> call,
                                           @NonNull Response<Distance> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The value is published before the flag check because
                                // calculateAverageSpeed reads both totals back out of the
                                // LiveData, so this one must already hold the new value.
                                distanceLiveData.setValue(ResourceResponse.success(response.body()));
                                // If the flag is true, duration succeeded earlier in this round,
                                // so both LiveData hold success values and the average can be
                                // computed now. If it is false, this success only raises the flag.
                                // Example: distance arrives first and sets the flag, then duration
                                // arrives, finds the flag set and computes.
                                if (durationOrDistanceCompleted) {
                                    calculateAverageSpeed(distanceLiveData.getValue().data,
                                            durationLiveData.getValue().data);
                                } else durationOrDistanceCompleted = true;
                            } else {
                                // The average speed gets the same error, because it cannot be
                                // derived without a distance.
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, distanceLiveData
                                        , averageSpeedLiveData);
                            }
                        } else {
                            if (response.code() >= 400 && response.code() < 500) {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, distanceLiveData
                                        , averageSpeedLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, distanceLiveData
                                        , averageSpeedLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, distanceLiveData
                                        , averageSpeedLiveData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Distance> call, @NonNull Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, distanceLiveData
                                    , averageSpeedLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, distanceLiveData
                                    , averageSpeedLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, distanceLiveData
                                    , averageSpeedLiveData);
                        }
                    }
                });
    }

    private void getDriverDuration(Integer driverId, String startDate, String endDate) {
        // Mirrors the distance request but fills durationLiveData. The flag handling must stay
        // identical in both callbacks, or one arrival order would stop producing an average speed.
        apiService.getDriverTotalDuration(String.valueOf(driverId), startDate, endDate).
                enqueue(new Callback<Duration>() {
                    @Override
                    public void onResponse(@NonNull Call<Duration> call, @NonNull Response<Duration> response) {

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                durationLiveData.setValue(ResourceResponse.success(response.body()));
                                // The same hand-off as in the distance callback: if distance
                                // already succeeded in this round, compute now; otherwise leave
                                // the computation to the distance callback.
                                if (durationOrDistanceCompleted) {
                                    calculateAverageSpeed(distanceLiveData.getValue().data,
                                            durationLiveData.getValue().data);
                                } else durationOrDistanceCompleted = true;
                            } else {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, durationLiveData
                                        , averageSpeedLiveData);
                            }
                        } else {
                            if (response.code() >= 400 && response.code() < 500) {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, durationLiveData
                                        , averageSpeedLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, durationLiveData
                                        , averageSpeedLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, durationLiveData
                                        , averageSpeedLiveData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Duration> call, @NonNull Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, durationLiveData
                                    , averageSpeedLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, durationLiveData
                                    , averageSpeedLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, durationLiveData
                                    , averageSpeedLiveData);
                        }
                    }
                });
    }

    /**
     * Derives the average from the two totals through ScoreUtils and publishes it as a success
     * value. Its only callers are the distance and duration callbacks, after both have succeeded.
     */
    private void calculateAverageSpeed(Distance distance, Duration duration) {
        averageSpeedLiveData.setValue(ResourceResponse.
                success(ScoreUtils.getAverageSpeed(distance.getTotal(), duration.getTotal())));
        // Cleared so that any further success arriving in this round raises the flag again instead
        // of computing a second time. The next round also clears it when it starts.
        durationOrDistanceCompleted = false;
    }
    //endregion

    //region Ranking
    private void getDriverRank(Integer driverGroupId, Integer driverId, String startDate, String endDate) {
        // -1 is the value read when no group id is stored. The ranking is then reported as an
        // error and no network call is made.
        if (driverGroupId == -1) {
                setLiveDataErrors(ApiConstants.NO_RANKING_DATA_FOUND_ERROR, rankingLiveData);
                return;
        }

        apiService.getDriverRanking(String.valueOf(driverId), String.valueOf(driverGroupId), startDate, endDate).
                enqueue(new Callback<Ranking>() {
                    @Override
                    public void onResponse(@NonNull Call<Ranking> call, @NonNull Response<Ranking> response) {
                        if (response.isSuccessful()) {
                            // A body that reports zero total units is handled like a missing body.
                            if (response.body() != null && response.body().getTotalUnits() != 0) {
                                rankingLiveData.setValue(ResourceResponse.success(response.body()));
                            } else {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, rankingLiveData);
                            }
                        } else {
                            // Unlike the other requests, every non-2xx code here, 5xx included,
                            // maps to NO_DATA_FOUND_ERROR. Only transport failures in onFailure
                            // get distinct codes.
                            if (response.code() >= 400 && response.code() < 500) {
                                Log.d(TAG, "onResponse: ");
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, rankingLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, rankingLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, rankingLiveData);

                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Ranking> call, @NonNull Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, rankingLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, rankingLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, rankingLiveData);
                        }
                    }
                });
    }
    //endregion

    //region Trips
    private void getDriverTrips(Range range, Integer driverId) {
        // For period type 4 the trips list does not use the dashboard range. It uses the
        // boundaries from DateUtils.getLastTwoMonthBoundaries(), and its own start and end strings
        // are rebuilt from that range.
        if (range.getPeriodType() == Range.LAST_SIX_MONTH) {
            // Reassigning the parameter changes only the local copy. The caller's range, and the
            // date strings already built in getAllDriversDashboardData for the other requests, are
            // unaffected.
            range = DateUtils.getLastTwoMonthBoundaries();
        }
        String startDate = "goe:" + DateUtils.getDateFormatted(range.getStartDate());
        String endDate = "loe:" + DateUtils.getDateFormatted(range.getEndDate());
        apiService.getTrips(String.valueOf(driverId), startDate, endDate)
                .enqueue(new Callback<TripServerData>() {
                    @Override
                    public void onResponse(@NonNull Call<TripServerData> call, @NonNull Response<TripServerData> response) {
                        if (response.isSuccessful()) {
                            // Success needs a body, a non-null content list and at least one trip.
                            // An empty list is reported as no data, not as an empty success.
                            if (response.body() != null && response.body().getContent()!=null && response.body().getContent().size() != 0) {
                                driverTripsLiveData.setValue(ResourceResponse.success(response.body().getContent()));
                            } else {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,driverTripsLiveData);
                            }
                        } else {
                            if (response.code() >= 400 && response.code() < 500) {
                                Log.d(TAG, "onResponse: ");
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR, driverTripsLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, driverTripsLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverTripsLiveData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<TripServerData> call, @NonNull Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, driverTripsLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, driverTripsLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverTripsLiveData);
                        }
                    }
                });
    }
    //endregion

    //region ChartData requests
    private void getDriverManeuversScores(Integer driverId, String startDate, String endDate) {
        // Reached only from the delayed runnable in getChartData, so its result arrives after that
        // delay plus the network time.
        apiService.getDriverManeuversScores(String.valueOf(driverId), startDate, endDate).
                enqueue(new Callback<List<ManeuverScore>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ManeuverScore>> call,
                                           @NonNull Response<List<ManeuverScore>> response) {
                        if (response.isSuccessful()) {
                            // A null or empty list is reported as no data rather than as a
                            // success.
                            if (response.body() != null && response.body().size() != 0) {
                                driverManeuversScoresLiveData.setValue(ResourceResponse.success(response.body()));
                            } else {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                        driverManeuversScoresLiveData);
                            }
                        } else {
                            if (response.code() >= 400 && response.code() < 500) {
                                Log.d(TAG, "onResponse: ");
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                        driverManeuversScoresLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR,
                                        driverManeuversScoresLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                                        driverManeuversScoresLiveData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<ManeuverScore>> call,
                                          @NonNull Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR,
                                    driverManeuversScoresLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR,
                                    driverManeuversScoresLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                                    driverManeuversScoresLiveData);
                        }
                    }
                });
    }

    private void getDriverScoresHistory(Integer driverId, String startDate, String endDate) {
        // The second chart request, scheduled alongside the maneuver scores. The two run in
        // parallel and do not depend on each other.
        apiService.getDriverEvolutionScores(String.valueOf(driverId), startDate, endDate).
                enqueue(new Callback<ScoreHistoryData>() {
                    @Override
                    public void onResponse(@NonNull Call<ScoreHistoryData> call,
                                           @NonNull Response<ScoreHistoryData> response) {
                        if (response.isSuccessful()) {
                            // Success needs a body whose getData() list is non-empty. An empty
                            // history is reported as no data.
                            if (response.body() != null && !response.body().getData().isEmpty()) {
                                driverScoresHistoryLiveData.setValue(ResourceResponse.success(response.body()));
                            } else {
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                        driverScoresHistoryLiveData);
                            }
                        } else {
                            if (response.code() >= 400 && response.code() < 500) {
                                Log.d(TAG, "onResponse: ");
                                setLiveDataErrors(ApiConstants.NO_DATA_FOUND_ERROR,
                                        driverScoresHistoryLiveData);
                            } else if (response.code() >= 500 && response.code() < 512) {
                                setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR,
                                        driverScoresHistoryLiveData);
                            } else {
                                setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                                        driverScoresHistoryLiveData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ScoreHistoryData> call,
                                          @NonNull Throwable t) {
                        if (t instanceof SocketTimeoutException) {
                            //Serveur inaccessible
                            setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR,
                                    driverScoresHistoryLiveData);
                        } else if (t instanceof IOException) {
                            //Pas de connexion internet ou autre probleme de connection sans rapport avec le serveur
                            setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR,
                                    driverScoresHistoryLiveData);
                        } else {
                            setLiveDataErrors(ApiConstants.UNKNOWN_ERROR,
                                    driverScoresHistoryLiveData);
                        }
                    }
                });
    }
    //endregion

    @Override
    public MutableLiveData<ResourceResponse<Score>> getScoresLiveData() {
        // Each getter returns the shared instance itself, not a copy, so anything set through the
        // returned object is seen by every observer.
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
        // Receives a success value only from calculateAverageSpeed. It receives an error when
        // either distance or duration fails, so one failure in the pair is enough to show no
        // average.
        return averageSpeedLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<Ranking>> getRankingLiveData() {
        return rankingLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<List<ManeuverScore>>> getDriverManeuversScoresLiveData() {
        // Filled only after the getChartData delay, so its result comes later than the other
        // dashboard values of the same round.
        return driverManeuversScoresLiveData;
    }

    @Override
    public MutableLiveData<ResourceResponse<ScoreHistoryData>> getDriverScoresHistoryLiveData() {
        // Shares the timing of the maneuver scores, because both are requested in the same delayed
        // runnable.
        return driverScoresHistoryLiveData;
    }
}
