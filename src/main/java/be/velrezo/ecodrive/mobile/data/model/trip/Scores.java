/*
 * Holds a trip's score figures as Gson maps them from the JSON keys score, global, eco and safety;
 * the three Double fields stay null when their key is absent.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Scores implements Serializable {

    /**
     * Typed as Object, so its runtime type follows the JSON: Gson gives a Double for a number, a
     * String for text and a map for an object.
     */
    @SerializedName("score")
    @Expose
    private Object score;
    @SerializedName("global")
    @Expose
    private Double global;
    @SerializedName("eco")
    @Expose
    private Double eco;
    @SerializedName("safety")
    @Expose
    private Double safety;

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public Double getGlobal() {
        return global;
    }

    public void setGlobal(Double global) {
        this.global = global;
    }

    public Double getEco() {
        return eco;
    }

    public void setEco(Double eco) {
        this.eco = eco;
    }

    public Double getSafety() {
        return safety;
    }

    public void setSafety(Double safety) {
        this.safety = safety;
    }


}
