/*
 * Wraps the list of EvolutionScore entries that Gson reads from the JSON field "data". The list
 * stays null until it is set or that field is present.
 */
package be.velrezo.ecodrive.mobile.data.model.scoreEvolution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Object used to return the Score evolution chart
 */
public class ScoreHistoryData {

    @SerializedName("data")
    @Expose
    private List<EvolutionScore> data = null;

    public List<EvolutionScore> getData() {
        return data;
    }

    public void setData(List<EvolutionScore> data) {
        this.data = data;
    }

}
