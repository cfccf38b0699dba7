package be.velrezo.ecodrive.mobile.data.model.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Public key sent by the server before authentication, as a PEM text.
 */
public class PublicKeyResponse {

    /**
     * Filled from the JSON key "value"; stays null when the server omits it.
     */
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * get the public key
     *
     * @return the PEM text of the public key
     */
    public String getValue() {
        return value;
    }
}
