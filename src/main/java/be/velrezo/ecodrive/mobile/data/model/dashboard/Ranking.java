package be.velrezo.ecodrive.mobile.data.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rank of the driver inside his group for the selected period.
 */
public class Ranking {

    /**
     * position of the driver
     */
    @SerializedName("position")
    @Expose
    private int position;
    /**
     * number of ranked units in the group
     */
    @SerializedName("totalUnits")
    @Expose
    private int totalUnits;

    /**
     * get the position of the driver
     *
     * @return position
     */
    public int getPosition() {
        // Primitive int: this reads as 0 when the JSON has no position, not null.
        return position;
    }

    /**
     * get the number of ranked units
     *
     * @return number of units
     */
    public int getTotalUnits() {
        // This is also 0 when absent, so check it before using it as a divisor.
        return totalUnits;
    }
}
