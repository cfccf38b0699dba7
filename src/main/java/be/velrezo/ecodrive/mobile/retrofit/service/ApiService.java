/*
 * Declares the REST endpoints as a Retrofit interface: each method returns a Call that the caller
 * must execute or enqueue, and its body is parsed with the converters of the provider that built
 * the service. Driver and trip ids go into paths with encoded set to true, so Retrofit inserts
 * them as given and callers must pass path-safe text. Date ranges are plain query strings whose
 * format is left to the caller. getTrips fixes size=1000 and sort=startDate%2CDESC in its path,
 * the %2C being an encoded comma, so it asks for up to 1000 trips sorted by startDate descending.
 */
package be.velrezo.ecodrive.mobile.retrofit.service;

import be.velrezo.ecodrive.mobile.data.model.authentication.PublicKeyResponse;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Distance;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Duration;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Ranking;
import be.velrezo.ecodrive.mobile.data.model.dashboard.Score;
import be.velrezo.ecodrive.mobile.data.model.driver.Driver;
import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;
import be.velrezo.ecodrive.mobile.data.model.scoreEvolution.ScoreHistoryData;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;
import be.velrezo.ecodrive.mobile.data.model.trip.TripServerData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Login is sent as a multipart form with username and password parts; the Call carries Void, so
 * only the status and headers, such as the Set-Cookie lines a token interceptor picks up, matter.
 */
public interface ApiService {

    // Authentication
    @Multipart
    @POST("auth/login")
    Call<Void> authenticate(@Part("username") RequestBody username,
                            @Part("password") RequestBody password);


    /**
     * Fetches the key as a PublicKeyResponse; no path or query values are needed.
     */
    @GET("auth/oauth/token_key")
    Call<PublicKeyResponse> getPublicKey();

    /**
     * The caller supplies every header; AccessTokenInterceptor passes one cookie header holding
     * both tokens and the session id, and judges success by the status alone since the body is
     * Void.
     */
    @POST("auth/oauth/token/refresh")
    Call<Void> refreshToken(@HeaderMap Map<String, String> headers);

    //Driver
    @GET("api/eco/drivers/{driver_id}")
    Call<Driver> getDriverDetails(@Path(value = "driver_id", encoded = true) String driverId);

    //Driver Trips
    @GET("api/eco/drivers/{driver_id}/trips?size=1000&sort=startDate%2CDESC")
    Call<TripServerData> getTrips(@Path(value = "driver_id", encoded = true) String driverId,
                                  @Query("startDate") String startDate,
                                  @Query("endDate") String endDate);

    //DashBoard Driver Scores
    @GET("api/eco/drivers/{driver_id}/score")
    Call<Score> getDriverScores(@Path(value = "driver_id", encoded = true) String driverId,
                                @Query("startDate") String startDate,
                                @Query("endDate") String endDate);

    //DashBoard DriverEvolution Scores
    @GET("api/eco/drivers/{driver_id}/history/scores")
    Call<ScoreHistoryData> getDriverEvolutionScores(@Path(value = "driver_id", encoded = true) String driverId,
                                                    @Query("startDate") String startDate,
                                                    @Query("endDate") String endDate);

    //Dashboard Driver Score ranking
    @GET("api/eco/units/{driver_id}/groups/{group_id}/ranking")
    Call<Ranking> getDriverRanking(@Path(value = "driver_id", encoded = true) String driverId,
                                   @Path(value = "group_id", encoded = true) String groupID,
                                   @Query("startDate") String startDate,
                                   @Query("endDate") String endDate);

    //DashBoard Driver Total Distance
    @GET("api/eco/drivers/{driver_id}/distance")
    Call<Distance> getDriverTotalDistance(@Path(value = "driver_id", encoded = true) String driverId,
                                          @Query("startDate") String startDate,
                                          @Query("endDate") String endDate);

    //DashBoard Driver Total Duration
    @GET("api/eco/drivers/{driver_id}/duration")
    Call<Duration> getDriverTotalDuration(@Path(value = "driver_id", encoded = true) String driverId,
                                          @Query("startDate") String startDate,
                                          @Query("endDate") String endDate);

    //DashBoard Driver Scores Journey
    @GET("api/eco/drivers/{driver_id}/maneuvers/scores")
    Call<List<ManeuverScore>> getDriverManeuversScores(@Path(value = "driver_id", encoded = true) String driverId,
                                                       @Query("startDate") String startDate,
                                                       @Query("endDate") String endDate);

    //Maneuvers
    @GET("api/eco/trips/{trip_id}/maneuvers")
    Call<List<Maneuver>> getTripRiskManeuversList(@Path(value = "trip_id", encoded = true) String tripId);

    /**
     * Same path as getTripRiskManeuversList plus a scores segment, returning ManeuverScore entries
     * instead of Maneuver ones.
     */
    @GET("api/eco/trips/{trip_id}/maneuvers/scores")
    Call<List<ManeuverScore>> getTripScoresManeuvers(@Path(value = "trip_id", encoded = true) String tripId);
}
