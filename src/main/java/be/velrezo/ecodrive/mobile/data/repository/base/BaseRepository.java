/*
 * Gives repositories two helpers that push the same error or loading state, with null data, into
 * any number of LiveData holders in one call.
 */
package be.velrezo.ecodrive.mobile.data.repository.base;

import androidx.lifecycle.MutableLiveData;

import be.velrezo.ecodrive.mobile.retrofit.model.ResourceResponse;

public abstract class BaseRepository {


    /**
     * Uses setValue, so call it from the main thread; an empty argument list does nothing.
     */
    @SafeVarargs
    protected final void setLiveDataErrors(String message, MutableLiveData...liveData){
        for (MutableLiveData liveDataItem : liveData){
            liveDataItem.setValue(ResourceResponse.error(message,null));
        }
    }

    @SafeVarargs
    protected final void setLiveDataLoading(MutableLiveData... liveData){
        for (MutableLiveData liveDataItem : liveData){
            liveDataItem.setValue(ResourceResponse.loading(null));
        }
    }



}
