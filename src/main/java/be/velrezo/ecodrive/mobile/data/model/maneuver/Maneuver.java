package be.velrezo.ecodrive.mobile.data.model.maneuver;

import be.velrezo.ecodrive.mobile.data.model.trip.Position;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One risky maneuver of a trip. The place is given by the nested position, or by the flat
 * latitude and longitude fields when the position is absent.
 */
public class Maneuver {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The score is null when the server sends none; null is not the same as 0.
     */
    @SerializedName("score")
    @Expose
    private Double score;
    @SerializedName("date")
    @Expose
    private Date date;
    /**
     * Read this first and fall back to latitude and longitude only when it is null.
     */
    @SerializedName("position")
    @Expose
    private Position position;
    /**
     * Boxed Double: stays null when absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public String getType() {
        return type;
    }

    public Double getScore() {
        return score;
    }

    public Date getDate() {
        return date;
    }

    public Position getPosition() {
        return position;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
