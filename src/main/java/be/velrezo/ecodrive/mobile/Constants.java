/*
 * Holds two fixed double constants shared across the app.
 */
package be.velrezo.ecodrive.mobile;

public class Constants {
    public static final double DEFAULT_LAT = 50.871073;
    public static final double DEFAULT_LONG = 4.3517;
}
