package be.velrezo.ecodrive.mobile.data.model.scoreEvolution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Period of one score evolution point. start is kept as the server text, "yyyy-MM-dd".
 */
public class Range {

    @SerializedName("start")
    @Expose
    private String start;

    /**
     * Returned unparsed; callers must parse the "yyyy-MM-dd" text themselves.
     */
    public String getStart() {
        return start;
    }
}
