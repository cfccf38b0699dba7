/*
 * Pairs a range with a score, both read by Gson from the JSON fields "range" and "score". The
 * score is a boxed Double, so it is null when the field is absent or null.
 */
package be.velrezo.ecodrive.mobile.data.model.scoreEvolution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EvolutionScore {

    @SerializedName("range")
    @Expose
    private Range range;
    @SerializedName("score")
    @Expose
    private Double score;

    public Range getRange() {
        return range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

}
