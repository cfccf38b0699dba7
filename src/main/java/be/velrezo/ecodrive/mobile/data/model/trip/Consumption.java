/*
 * Carries one trip's consumption block between JSON and Java. Gson fills each field from the key
 * in its SerializedName, and Serializable lets the object pass through Java serialization.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Consumption implements Serializable {

    /**
     * Declared as Object, so Gson stores whatever the JSON holds here, such as a Double for a
     * number or a map for an object; check the type before casting.
     */
    @SerializedName("driving")
    @Expose
    private Object driving;
    @SerializedName("standby")
    @Expose
    private Object standby;
    @SerializedName("energy")
    @Expose
    private String energy;
    @SerializedName("deviation")
    @Expose
    private Double deviation;

    public Object getDriving() {
        return driving;
    }

    public void setDriving(Object driving) {
        this.driving = driving;
    }

    public Object getStandby() {
        return standby;
    }

    public void setStandby(Object standby) {
        this.standby = standby;
    }

    public String getEnergy() {
        return energy;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public Double getDeviation() {
        return deviation;
    }

    public void setDeviation(Double deviation) {
        this.deviation = deviation;
    }

}
