/*
 * Drives sign-in and driver-detail requests for the UI, and reads the saved connection flag. Each
 * request method builds a fresh AuthenticationRepositoryImpl, starts the call, then swaps the
 * exposed LiveData field for the one the repository returns. A view must therefore call the
 * request method before fetching and observing the matching getter. Both fields start as empty
 * placeholders so the getters never return null.
 */
package be.velrezo.ecodrive.mobile.views.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.data.repository.implementation.AuthenticationRepositoryImpl;
import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;
import be.velrezo.ecodrive.mobile.utils.preference.PrefKeys;
import be.velrezo.ecodrive.mobile.utils.preference.PrefUtils;

public class AuthenticationViewModel extends AndroidViewModel {

    /**
     * Null until authenticate or getDriverDetails runs; each of them replaces it.
     */
    private AuthenticationRepositoryImpl authenticationRepository;
    private MutableLiveData<ResourceResponse<String>> authenticationResponse;
    private MutableLiveData<ResourceResponse<Integer>> driverDetailLiveData;

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
        this.authenticationResponse = new MutableLiveData<>();
        this.driverDetailLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ResourceResponse<String>> getAuthenticationResponse() {
        return authenticationResponse;
    }

    public MutableLiveData<ResourceResponse<Integer>> getDriverDetailLiveData() {
        return driverDetailLiveData;
    }

    /**
     * Uses the authentication API service rather than the general service API, and getPublicKey
     * starts the login with the credentials. The field is replaced afterwards, so an observer
     * attached to an earlier getAuthenticationResponse() result sees nothing from this attempt.
     */
    public void authenticate(String username, String password) {
        // Init Authentication Repository
        this.authenticationRepository = new AuthenticationRepositoryImpl(EcoDriveApplication.provideAuthenticationApiService());

        // Get and check PublicKey
        this.authenticationRepository.getPublicKey(username, password);

        // get Authentication response
        this.authenticationResponse = this.authenticationRepository.getAuthenticationResponse();
    }

    /**
     * Swaps in a repository built on the general service API, replacing the one authenticate used,
     * and replaces driverDetailLiveData, so observers must attach after this call.
     */
    public void getDriverDetails() {
        // Init Authentication Repository
        this.authenticationRepository = new AuthenticationRepositoryImpl(EcoDriveApplication.provideServiceApi());
        // get driver details
        this.driverDetailLiveData = this.authenticationRepository.getDriverDetails();
    }

    /**
     * Returns false when the key was never stored, since false is passed as the default.
     */
    public boolean checkSavedConnexion() {
        return (boolean) PrefUtils.getFromPrefs(EcoDriveApplication.getAppContext(), PrefKeys.IS_CONNECTED_KEY, false);
    }
}
