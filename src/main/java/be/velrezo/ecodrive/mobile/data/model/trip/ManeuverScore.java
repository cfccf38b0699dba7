/*
 * Gson fills the maneuver type name and its score. score is a boxed Double, so it is null when the
 * JSON omits it, and unboxing it then throws.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Score of one maneuver type, e.g. HARSH_BRAKING.
 */
public class ManeuverScore {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("score")
    @Expose
    private Double score;

    public String getType() {
        return type;
    }

    public Double getScore() {
        return score;
    }
}
