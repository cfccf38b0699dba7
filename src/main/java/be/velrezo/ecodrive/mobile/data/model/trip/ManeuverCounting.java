/*
 * Describes one maneuver type for a trip: how often it occurred and whether it counts as a risk,
 * each value filled by Gson from its named JSON key.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManeuverCounting implements Serializable {

    @SerializedName("maneuverType")
    @Expose
    private String maneuverType;
    @SerializedName("occurrence")
    @Expose
    private Integer occurrence;
    /**
     * Boxed Boolean, so a missing key leaves it null, and unboxing getRisk() into a boolean then
     * throws a NullPointerException.
     */
    @SerializedName("risk")
    @Expose
    private Boolean risk;

    public String getManeuverType() {
        return maneuverType;
    }

    public void setManeuverType(String maneuverType) {
        this.maneuverType = maneuverType;
    }

    public Integer getOccurrence() {
        return occurrence;
    }

    public void setOccurrence(Integer occurrence) {
        this.occurrence = occurrence;
    }

    public Boolean getRisk() {
        return risk;
    }

    public void setRisk(Boolean risk) {
        this.risk = risk;
    }


}
