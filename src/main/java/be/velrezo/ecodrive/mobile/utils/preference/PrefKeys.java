/*
 * Holds the string keys under which session tokens, a session id, driver credentials and ids, a
 * public key and a connection flag are named, so code that writes a value and code that reads it
 * can share one constant.
 */
package be.velrezo.ecodrive.mobile.utils.preference;

public class PrefKeys {
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
    public static final String JSESSIONID_KEY = "JSESSIONID";
    public static final String DRIVER_USERNAME_KEY = "DRIVER_USERNAME";
    public static final String DRIVER_PASSWORD_KEY = "DRIVER_PASSWORD";
    public static final String DRIVER_Id_KEY = "DRIVER_ID";
    public static final String DRIVER_GROUP_Id_KEY = "DRIVER_GROUP_Id_KEY";
    public static final String PUBLIC_KEY = "PUBLIC_KEY";
    public static final String IS_CONNECTED_KEY = "IS_CONNECTED";


}
