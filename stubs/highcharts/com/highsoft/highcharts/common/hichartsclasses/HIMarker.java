package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * Stand-in for the Highcharts HIMarker (a point marker): a plain bean that keeps what is set.
 */
public class HIMarker {

    private HIColor fillColor;

    public HIColor getFillColor() {
        return fillColor;
    }

    public void setFillColor(HIColor fillColor) {
        this.fillColor = fillColor;
    }
}
