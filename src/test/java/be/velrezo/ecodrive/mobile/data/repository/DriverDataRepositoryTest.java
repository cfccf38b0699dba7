/*
 * Tests DriverDataRepositoryImpl against an ApiService proxy that sends nothing. Each request's
 * Call records the callback passed to enqueue under its service method name, and the test answers
 * by calling onResponse or onFailure itself. Everything runs on the test thread, so each LiveData
 * value can be checked right after an answer. setUpRepository starts one dashboard round before
 * every test; later rounds are started explicitly.
 */
package be.velrezo.ecodrive.mobile.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.LiveData;

import be.velrezo.ecodrive.mobile.AppTest;
import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.trip.TripServerData;
import be.velrezo.ecodrive.mobile.data.repository.implementation.AuthenticationRepositoryImpl;
import be.velrezo.ecodrive.mobile.data.repository.implementation.DriverDataRepositoryImpl;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.retrofit.model.Status;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiService;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The rules the dashboard cards and the log in rest on: the distance/duration join and the error codes. */
public class DriverDataRepositoryTest extends AppTest {

    /** The callbacks of the requests the repository sent, by ApiService method. */
    private final Map<String, Callback<Object>> pending = new HashMap<>();
    private DriverDataRepositoryImpl repository;
    private ApiService api;

    @Before
    @SuppressWarnings("unchecked")
    public void setUpRepository() {
        // Group id 1 is saved before the first round. anEmptyTripListAndNoGroupAreErrors shows
        // that with -1 no ranking request is sent.
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "DRIVER_GROUP_Id_KEY", 1);
        // Each ApiService method returns a new Call proxy whose methods all return null; only
        // enqueue does anything. A later request for the same method overwrites the stored
        // callback, so answer and fail always reach the newest round.
        api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (service, method, args) ->
                        Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                                (call, callMethod, callArgs) -> {
                                    if (callMethod.getName().equals("enqueue")) {
                                        pending.put(method.getName(), (Callback<Object>) callArgs[0]);
                                    }
                                    return null;
                                }));
        repository = new DriverDataRepositoryImpl(api);
        repository.getAllDriversDashboardData(DateUtils.getLastWeekBoundaries());
    }

    @Test
    public void averageSpeedWaitsForDistanceAndDurationInEitherOrder() {
        // 15000 m in 1800 s is 15 km in half an hour, so 30 km/h. Until the duration arrives, the
        // average speed stays LOADING.
        answer("getDriverTotalDistance", new Distance(15000, 2, 0));
        assertEquals(Status.LOADING, repository.getAverageSpeedLiveData().getValue().status);
        answer("getDriverTotalDuration", new Duration(1800, 2, 0));
        assertEquals(Integer.valueOf(30), repository.getAverageSpeedLiveData().getValue().data);

        repository.getAllDriversDashboardData(DateUtils.getLastWeekBoundaries());
        // Reverse order: 90000 m in 3600 s gives 90 km/h.
        answer("getDriverTotalDuration", new Duration(3600, 1, 0));
        assertEquals(Status.LOADING, repository.getAverageSpeedLiveData().getValue().status);
        answer("getDriverTotalDistance", new Distance(90000, 1, 0));
        assertEquals(Integer.valueOf(90), repository.getAverageSpeedLiveData().getValue().data);

        repository.getAllDriversDashboardData(DateUtils.getLastWeekBoundaries());
        answer("getDriverTotalDistance", new Distance(90000, 1, 0));
        // This round's duration fails, and the next round must not pair with its distance.
        pending.get("getDriverTotalDuration").onFailure(null, new IOException());
        repository.getAllDriversDashboardData(DateUtils.getLastWeekBoundaries());
        answer("getDriverTotalDistance", new Distance(15000, 2, 0));
        // Still LOADING after this round's distance alone. The final 30 comes from 15000 m in 1800
        // s; the earlier round's 90000 m with 1800 s would have given 180.
        assertEquals(Status.LOADING, repository.getAverageSpeedLiveData().getValue().status);
        answer("getDriverTotalDuration", new Duration(1800, 2, 0));
        assertEquals(Integer.valueOf(30), repository.getAverageSpeedLiveData().getValue().data);
    }

    @Test
    public void failuresGiveEachCardItsErrorCode() {
        // One 404 on the scores request marks three LiveData, so every card fed by it shows
        // NO_DATA_FOUND_ERROR.
        fail("getDriverScores", Response.error(404, ResponseBody.create("", MediaType.get("text/plain"))));
        assertError("NO_DATA_FOUND_ERROR", repository.getScoresLiveData().getValue());
        assertError("NO_DATA_FOUND_ERROR", repository.getDriverManeuversScoresLiveData().getValue());
        assertError("NO_DATA_FOUND_ERROR", repository.getDriverScoresHistoryLiveData().getValue());

        // A 500 on distance also fails the average speed, which needs the distance.
        fail("getDriverTotalDistance", Response.error(500, ResponseBody.create("", MediaType.get("text/plain"))));
        assertError("INTERNAL_SERVER_ERROR", repository.getDistanceLiveData().getValue());
        assertError("INTERNAL_SERVER_ERROR", repository.getAverageSpeedLiveData().getValue());

        // A SocketTimeoutException maps to SERVER_UNREACHABLE_ERROR, while a plain IOException
        // maps to NO_NETWORK_AVAILABLE_ERROR.
        pending.get("getDriverTotalDuration").onFailure(null, new SocketTimeoutException());
        assertError("SERVER_UNREACHABLE_ERROR", repository.getDurationLiveData().getValue());
        pending.get("getTrips").onFailure(null, new IOException());
        assertError("NO_NETWORK_AVAILABLE_ERROR", repository.getDriverTripsLiveData().getValue());

        // A successful ranking with totalUnits 0 still counts as no data.
        answer("getDriverRanking", new Gson().fromJson("{\"position\":1,\"totalUnits\":0}", Ranking.class));
        assertError("NO_DATA_FOUND_ERROR", repository.getRankingLiveData().getValue());

        // The authentication repository shares the proxy, so its request lands in the same pending
        // map. A 503 gives the same code as a 500.
        LiveData<ResourceResponse<Integer>> driverDetails = new AuthenticationRepositoryImpl(api).getDriverDetails();
        fail("getDriverDetails", Response.error(503, ResponseBody.create("", MediaType.get("text/plain"))));
        assertError("INTERNAL_SERVER_ERROR", driverDetails.getValue());
    }

    @Test
    public void anEmptyTripListAndNoGroupAreErrors() {
        TripServerData noTrips = new TripServerData();
        noTrips.setContent(new ArrayList<>());
        answer("getTrips", noTrips);
        assertError("NO_DATA_FOUND_ERROR", repository.getDriverTripsLiveData().getValue());

        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), "DRIVER_GROUP_Id_KEY", -1);
        // Cleared so that the containsKey check sees only the round sent with group -1.
        pending.clear();
        repository.getAllDriversDashboardData(DateUtils.getLastWeekBoundaries());
        assertError("NO_RANKING_DATA_FOUND_ERROR", repository.getRankingLiveData().getValue());
        assertFalse(pending.containsKey("getDriverRanking"));
    }

    /**
     * The Call argument is null. A method with no recorded callback throws NullPointerException
     * here.
     */
    private void answer(String method, Object body) {
        pending.get(method).onResponse(null, Response.success(body));
    }

    private void fail(String method, Response<Object> response) {
        pending.get(method).onResponse(null, response);
    }

    private static void assertError(String code, ResourceResponse<?> response) {
        assertEquals(Status.ERROR, response.status);
        assertEquals(code, response.getMessage());
    }
}
