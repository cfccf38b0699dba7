/*
 * Runs driver login and session bookkeeping against ApiService, keeping session values in
 * preferences through PrefUtils and reporting progress through LiveData. Login starts at
 * getPublicKey, which saves the server's public key and then calls authenticate. A successful
 * login reply leads to validateAuth, which checks the stored tokens and the driver role before
 * persisting the session. getDriverDetails reads the saved driver id and stores the driver's group
 * id. disconnect clears the stored session whenever a driver request fails or the role check
 * rejects the login.
 */
package be.velrezo.ecodrive.mobile.data.repository.implementation;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.data.model.authentication.PublicKeyResponse;
import be.velrezo.ecodrive.mobile.data.model.driver.Driver;
import be.velrezo.ecodrive.mobile.data.repository.base.BaseRepository;
import be.velrezo.ecodrive.mobile.data.repository.interfaces.AuthenticationRepository;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.retrofit.service.ApiService;
import be.velrezo.ecodrive.mobile.retrofit.utils.AuthUtil;
import be.velrezo.ecodrive.mobile.utils.preference.PrefKeys;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;
import be.velrezo.ecodrive.mobile.retrofit.utils.ApiConstants;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRepositoryImpl extends BaseRepository implements AuthenticationRepository {

    private static final String TAG = "AuthenticationRepository";
    /**
     * Shared by getPublicKey, authenticate and validateAuth, so one observer follows a login
     * attempt from loading to either success with an empty string or an ApiConstants error
     * message.
     */
    private final MutableLiveData<ResourceResponse<String>> authenticationResponse = new MutableLiveData<>();
    /**
     * Carries the driver's group id, or -1 when the driver has no group; every getDriverDetails
     * call returns this same instance.
     */
    private final MutableLiveData<ResourceResponse<Integer>> driverDetailLiveData = new MutableLiveData<>();
    private final ApiService apiService;

    public AuthenticationRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }


    public MutableLiveData<ResourceResponse<String>> getAuthenticationResponse() {
        return authenticationResponse;
    }

    /**
     * Reached only from getPublicKey's success path, after the public key has been saved.
     */
    private void authenticate(final String username, final String password) {
        setLiveDataLoading(authenticationResponse);

        // Both credentials go as text/plain request bodies; RequestBody.create encodes them as
        // UTF-8 because the media type names no charset.
        RequestBody requestBodyUserName = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody requestBodyPassword = RequestBody.create(MediaType.parse("text/plain"), password);

        apiService.authenticate(requestBodyUserName, requestBodyPassword)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Success here only means the server accepted the login; validateAuth must
                        // still find valid tokens in preferences before the login counts.
                        if (response.isSuccessful()) {
                            validateAuth(username, password);
                        } else if (response.code() == 401) {
                            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.UNAUTHORIZED_ERROR, null));
                        } else if (response.code() >= 400 && response.code() < 500) {
                            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.INTERNAL_SERVER_ERROR, null));
                        } else if (response.code() >= 500 && response.code() < 512) {
                            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.INTERNAL_SERVER_ERROR, null));
                        }
                    }


                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // SocketTimeoutException is a subclass of IOException, so it must be
                        // tested first or a timeout would be reported as no network.
                        if (t instanceof SocketTimeoutException) {
                            Log.d(TAG, "onFailure: failed to connect to server");
                            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.SERVER_UNREACHABLE_ERROR, null));
                        } else if (t instanceof IOException) {
                            Log.d(TAG, "onFailure: this is an actual network failure");
                            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, null));
                        } else {
                            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.UNKNOWN_ERROR, null));
                        }

                    }
                });
    }


    /**
     * Entry point of the login: the credentials are held by the callback until the key request
     * succeeds, then handed to authenticate.
     */
    public void getPublicKey(String username, String password) {

        setLiveDataLoading(authenticationResponse);

        apiService.getPublicKey().enqueue(new Callback<PublicKeyResponse>() {
            @Override
            public void onResponse(Call<PublicKeyResponse> call, Response<PublicKeyResponse> response) {
                // A successful reply with a null body fails this test and, being outside the 4xx
                // and 5xx ranges, sets no value, so the state stays loading.
                if (response.isSuccessful() && response.body() != null) {

                    PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.PUBLIC_KEY, response.body().getValue());
                    //after getting the public key, we can authenticate
                    authenticate(username, password);

                } else if (response.code() >= 400 && response.code() < 500) {

                    // Unlike authenticate, a 4xx here has no separate 401 case and is reported as
                    // a server error.
                    authenticationResponse.setValue(ResourceResponse.error(ApiConstants.INTERNAL_SERVER_ERROR, null));

                } else if (response.code() >= 500 && response.code() < 512) {

                    authenticationResponse.setValue(ResourceResponse.error(ApiConstants.INTERNAL_SERVER_ERROR, null));
                }
            }

            @Override
            public void onFailure(Call<PublicKeyResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    Log.d(TAG, "onFailure: failed to connect to server");
                    authenticationResponse.setValue(ResourceResponse.error(ApiConstants.SERVER_UNREACHABLE_ERROR, null));
                } else if (t instanceof IOException) {
                    Log.d(TAG, "onFailure: this is an actual network failure");
                    authenticationResponse.setValue(ResourceResponse.error(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, null));
                } else {
                    authenticationResponse.setValue(ResourceResponse.error(ApiConstants.UNKNOWN_ERROR, null));
                }
            }
        });
    }

    @Override
    public MutableLiveData<ResourceResponse<Integer>> getDriverDetails() {

        // this will start a loading
        setLiveDataLoading(driverDetailLiveData);

        // Falls back to -1 when no driver id is stored, for example after disconnect, and the
        // request is then sent with the id "-1".
        final Integer driverId = (Integer) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_Id_KEY, -1);

        apiService.getDriverDetails(String.valueOf(driverId)).enqueue(new Callback<Driver>() {
            @Override
            public void onResponse(Call<Driver> call, Response<Driver> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null) {

                        int driverGroupId;

                        // A driver without a group is stored and reported with group id -1, so
                        // callers must treat -1 as no group rather than as an error.
                        if (response.body().getGroup() != null) {
                            driverGroupId = response.body().getGroup().getId();
                        } else {
                            driverGroupId = -1;
                        }

                        // save the driver group id in SharedPrefs
                        saveDriverGroupId(driverGroupId);
                        // update the LiveData value with the data
                        driverDetailLiveData.setValue(ResourceResponse.success(driverGroupId));
                    } else {

                        // Every failure path of this request calls disconnect, so a failed driver
                        // lookup clears the whole stored session.
                        setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverDetailLiveData);
                        disconnect();

                    }

                } else if (response.code() >= 400 && response.code() < 500) {
                    Log.d(TAG, "onResponse: ");
                    // Any 4xx, including 401, is reported as UNKNOWN_ERROR here; codes outside 400
                    // to 511 set nothing and do not disconnect.
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverDetailLiveData);
                    disconnect();
                } else if (response.code() >= 500 && response.code() < 512) {
                    setLiveDataErrors(ApiConstants.INTERNAL_SERVER_ERROR, driverDetailLiveData);
                    disconnect();
                }


            }

            @Override
            public void onFailure(Call<Driver> call, Throwable t) {

                // disconnect runs before the error is published, so an observer reacting to the
                // error already finds the session keys removed.
                disconnect();

                if (t instanceof SocketTimeoutException) {

                    setLiveDataErrors(ApiConstants.SERVER_UNREACHABLE_ERROR, driverDetailLiveData);

                } else if (t instanceof IOException) {

                    setLiveDataErrors(ApiConstants.NO_NETWORK_AVAILABLE_ERROR, driverDetailLiveData);

                } else {
                    setLiveDataErrors(ApiConstants.UNKNOWN_ERROR, driverDetailLiveData);
                }
            }
        });

        // Returned at once while the request is pending; its value stays loading until the
        // callback replaces it.
        return driverDetailLiveData;
    }


    /**
     * Removes every key saveAuthenticationParams and saveDriverGroupId write, plus the public key
     * and any stored password; afterwards getDriverDetails reads -1 as the driver id and
     * validateAuth finds empty tokens.
     */
    @Override
    public void disconnect() {

        // remove authentication params
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.ACCESS_TOKEN);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.REFRESH_TOKEN);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.JSESSIONID_KEY);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.IS_CONNECTED_KEY);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_Id_KEY);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_GROUP_Id_KEY);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.PUBLIC_KEY);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_USERNAME_KEY);
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_PASSWORD_KEY);

    }

    /**
     * Called only from validateAuth, once both tokens, the driver id and the role have passed;
     * IS_CONNECTED_KEY is set to true along with the tokens.
     */
    private void saveAuthenticationParams(Integer driverId, String accessToken, String refreshToken, String username, String password) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.ACCESS_TOKEN, accessToken);
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.REFRESH_TOKEN, refreshToken);
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_USERNAME_KEY, username);
        // the password is not kept on the device: a copy saved by an earlier version is removed
        PrefUtils.removeFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_PASSWORD_KEY);
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.IS_CONNECTED_KEY, true);
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_Id_KEY, driverId);

    }

    private void saveDriverGroupId(Integer driverGroupId) {
        PrefUtils.saveToPrefs(EcoDriveApplication.getAppContext(), PrefKeys.DRIVER_GROUP_Id_KEY, driverGroupId);
    }


    /**
     * Reads tokens that must already be in preferences when the login reply arrives; this class
     * writes them only in saveAuthenticationParams, after these checks.
     */
    private void validateAuth(final String username, final String password) {

        String accessToken = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.ACCESS_TOKEN, "");
        String refreshToken = (String) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.REFRESH_TOKEN, "");

        // An empty string is the fallback for a missing token, so if either token is absent the
        // result goes straight to UNKNOWN_ERROR.
        if (!accessToken.isEmpty() && !refreshToken.isEmpty()) {
            String decodedAccessToken = AuthUtil.decoder(AuthUtil.getEncodedAccessToken(accessToken));
            String decodedRefreshToken = AuthUtil.decoder(AuthUtil.getEncodedRefreshToken(refreshToken));

            Integer userId = AuthUtil.getDriverIdFromToken(decodedAccessToken);

            // All three checks must pass: both decoded tokens must validate as VALID_TOKEN and the
            // access token must yield a driver id other than -1. Any failure gives UNKNOWN_ERROR
            // and changes no stored value.
            if (AuthUtil.validate(decodedAccessToken) != AuthUtil.VALID_TOKEN || AuthUtil.validate(decodedRefreshToken) != AuthUtil.VALID_TOKEN || userId == -1) {
                authenticationResponse.setValue(ResourceResponse.error(ApiConstants.UNKNOWN_ERROR, null));
            } else {
                if (AuthUtil.checkForRole(decodedAccessToken)) {
                    // Persists the encoded token forms returned by AuthUtil, not the raw
                    // preference values read above.
                    saveAuthenticationParams(userId, AuthUtil.getEncodedAccessToken(accessToken),
                            AuthUtil.getEncodedRefreshToken(refreshToken),
                            username, password);
                    authenticationResponse.setValue(ResourceResponse.success(""));
                } else {
                    // A token without the required role clears the whole session, including the
                    // tokens just read, before the error is published.
                    disconnect();
                    authenticationResponse.setValue(ResourceResponse.error(ApiConstants.MISSING_ROLE_ERROR, null));
                }
            }
        } else {
            authenticationResponse.setValue(ResourceResponse.error(ApiConstants.UNKNOWN_ERROR, null));
        }
    }


}
