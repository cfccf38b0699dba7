package be.velrezo.ecodrive.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "be.ats.ecodrive";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ats";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.3.3";
    public static final String BASE_URL = System.getProperty("ecodrive.base.url", "https://app.backend.example");
}
