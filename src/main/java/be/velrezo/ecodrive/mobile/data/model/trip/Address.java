/*
 * Gson fills each field from the JSON key named in its @SerializedName, and a key the server
 * leaves out stays null. Position holds an Address, so Address must be Serializable for a Trip to
 * pass through Java serialization whole.
 */
package be.velrezo.ecodrive.mobile.data.model.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Postal address of a trip position. country is an ISO 3166 code, e.g. "BE".
 */
public class Address implements Serializable {

    /**
     * Every part is a String, so house numbers and postcodes keep their text exactly as sent.
     */
    @SerializedName("number")
    @Expose
    private String number;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("locality")
    @Expose
    private String locality;
    @SerializedName("country")
    @Expose
    private String country;

    public String getNumber() {
        return number;
    }

    public String getStreet() {
        return street;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getLocality() {
        return locality;
    }

    public String getCountry() {
        return country;
    }
}
