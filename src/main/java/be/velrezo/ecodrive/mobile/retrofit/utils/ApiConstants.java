/*
 * Holds the shared settings for the HTTP client: the base address of the remote API, four timeout
 * values, and string codes naming the kinds of failure a request can end in.
 */
package be.velrezo.ecodrive.mobile.retrofit.utils;

public class ApiConstants {
    public static final String BASE_URL = "https://api.service.example";
    public static final long CONNECT_TIMEOUT = 10;
    public static final long READ_TIMEOUT = 10;
    public static final long WRITE_TIMEOUT = 10;
    public static final long CALL_TIMEOUT = 1;

    /**
     * Each error code's value equals its own field name, so a code can be logged or compared as a
     * plain string.
     */
    public static final String NO_NETWORK_AVAILABLE_ERROR = "NO_NETWORK_AVAILABLE_ERROR";
    public static final String SERVER_UNREACHABLE_ERROR = "SERVER_UNREACHABLE_ERROR";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    public static final String NO_DATA_FOUND_ERROR = "NO_DATA_FOUND_ERROR";
    public static final String NO_RANKING_DATA_FOUND_ERROR = "NO_RANKING_DATA_FOUND_ERROR";
    public static final String MISSING_ROLE_ERROR = "MISSING_ROLE_ERROR";
    public static final String INTERNAL_SERVER_ERROR = "INTERNAL_SERVER_ERROR";
    public static final String UNAUTHORIZED_ERROR = "UNAUTHORIZED_ERROR";

}
