/*
 * Wraps a server reply whose trip list sits under the content key; if the reply lacks that key,
 * content stays null, so check before iterating.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripServerData {

    @SerializedName("content")
    @Expose
    private List<Trip> content = null;


    public List<Trip> getContent() {
        return content;
    }

    public void setContent(List<Trip> content) {
        this.content = content;
    }

}
