/*
 * Holds a global, an eco and a safety score as doubles, which Gson fills from the JSON fields
 * "global", "eco" and "safety". Each field carries @Expose, so it is still read and written when
 * Gson is set to handle only exposed fields.
 */
package be.velrezo.ecodrive.mobile.data.model.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Score {

    @SerializedName("global")
    @Expose
    private double global;
    @SerializedName("eco")
    @Expose
    private double eco;
    @SerializedName("safety")
    @Expose
    private double safety;

    public Score(double global, double eco, double safety) {
        this.global = global;
        this.eco = eco;
        this.safety = safety;
    }

    public double getGlobal() {
        return global;
    }

    public void setGlobal(double global) {
        this.global = global;
    }

    public double getEco() {
        return eco;
    }

    public void setEco(double eco) {
        this.eco = eco;
    }

    public double getSafety() {
        return safety;
    }

    public void setSafety(double safety) {
        this.safety = safety;
    }

}
