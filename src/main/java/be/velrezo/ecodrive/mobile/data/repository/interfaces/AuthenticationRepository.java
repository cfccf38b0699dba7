package be.velrezo.ecodrive.mobile.data.repository.interfaces;

import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;

/**
 * Driver session: driver details after log in, and log out.
 */
public interface AuthenticationRepository {

    /**
     * Starts loading the details of the connected driver.
     *
     * @return LiveData receiving the driver group id, or the error
     */
    MutableLiveData<ResourceResponse<Integer>> getDriverDetails();

    /**
     * Removes the stored session of the driver.
     */
    void disconnect();
}
