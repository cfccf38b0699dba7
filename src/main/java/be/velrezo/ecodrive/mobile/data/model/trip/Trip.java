/*
 * Gson builds the trip from the JSON keys shown, including its nested start and stop positions,
 * duration, scores and consumption. A missing key leaves its field null, so distance is null, not
 * 0, when absent. Java serialization walks the whole object graph, so each nested type it reaches
 * must be Serializable too.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * One trip of the driver. Serializable so it can be passed to the trip details screen in an
 * Intent extra.
 */
public class Trip implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The Date fields are parsed with whatever date format or adapter the Gson instance was
     * configured with.
     */
    @SerializedName("startDate")
    @Expose
    private Date startDate;
    @SerializedName("endDate")
    @Expose
    private Date endDate;
    @SerializedName("startPosition")
    @Expose
    private Position startPosition;
    @SerializedName("stopPosition")
    @Expose
    private Position stopPosition;
    /**
     * distance in metres
     */
    @SerializedName("distance")
    @Expose
    private Integer distance;
    /**
     * Duration resolves to the class in this same package, not the dashboard Duration used by
     * DriverRepository.
     */
    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("scores")
    @Expose
    private Scores scores;
    @SerializedName("consumption")
    @Expose
    private Consumption consumption;

    public String getId() {
        return id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public Position getStopPosition() {
        return stopPosition;
    }

    public Integer getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    public Scores getScores() {
        return scores;
    }

    public Consumption getConsumption() {
        return consumption;
    }
}
