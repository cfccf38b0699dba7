/*
 * Assigns each bindable property name a fixed integer id, with 0 reserved for _all. The
 * InnerBrLookup table in DataBinderMapperImpl maps these same numbers back to their names, so the
 * two lists must stay in step.
 */
package be.velrezo.ecodrive.mobile;

public class BR {
    public static final int _all = 0;
    public static final int authenticationErrorMessage = 1;
    public static final int authenticationRequestModel = 2;
    public static final int authenticationStatus = 3;
    public static final int averageSpeed = 4;
    public static final int distance = 5;
    public static final int duration = 6;
    public static final int handlers = 7;
    public static final int password = 8;
    public static final int progressStatus = 9;
    public static final int rank = 10;
    public static final int rememberMe = 11;
    public static final int responseStatus = 12;
    public static final int scores = 13;
    public static final int trip = 14;
    public static final int userName = 15;
}
