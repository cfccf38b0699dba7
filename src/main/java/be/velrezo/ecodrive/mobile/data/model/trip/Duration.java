/*
 * Holds a trip's driving and standby durations as Gson maps them from the named JSON keys; the
 * boxed Integer fields stay null, not 0, when a key is absent.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Duration implements Serializable {

    @SerializedName("driving")
    @Expose
    private Integer driving;
    @SerializedName("standby")
    @Expose
    private Integer standby;

    public Integer getDriving() {
        return driving;
    }

    public void setDriving(Integer driving) {
        this.driving = driving;
    }

    public Integer getStandby() {
        return standby;
    }

    public void setStandby(Integer standby) {
        this.standby = standby;
    }
}
