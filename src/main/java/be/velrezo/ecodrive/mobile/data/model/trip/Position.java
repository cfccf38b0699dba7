/*
 * Gson fills the two coordinates and the nested Address. The boxed Doubles stay null when a key is
 * missing, and address may be null too. Trip holds two Positions, so this type must stay
 * Serializable.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Coordinates of a place, with its address when the server knows it.
 */
public class Position implements Serializable {

    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("address")
    @Expose
    private Address address;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }
}
