package com.highsoft.highcharts.common;

/**
 * Stand-in for the Highcharts colour: keeps the hex value it was made from.
 */
public class HIColor {

    private final String hexValue;

    private HIColor(String hexValue) {
        this.hexValue = hexValue;
    }

    /**
     * @param hex colour as hex digits, e.g. "d9d9d9"
     */
    public static HIColor initWithHexValue(String hex) {
        return new HIColor(hex);
    }

    public String getHexValue() {
        return hexValue;
    }
}
