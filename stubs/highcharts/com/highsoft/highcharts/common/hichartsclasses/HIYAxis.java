/*
 * Only six y-axis fields, stored as given; Highcharts' setters also notify observers of each
 * change, but these never do.
 */
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HIYAxis (a y axis): a plain bean that keeps what is set.
 */
public class HIYAxis {

    private String gridLineInterpolation;
    private Number lineWidth;
    private Number min;
    private Number max;
    private Number tickInterval;
    private HITitle title;

    public String getGridLineInterpolation() {
        return gridLineInterpolation;
    }

    public void setGridLineInterpolation(String gridLineInterpolation) {
        this.gridLineInterpolation = gridLineInterpolation;
    }

    public Number getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Number getMin() {
        return min;
    }

    public void setMin(Number min) {
        this.min = min;
    }

    public Number getMax() {
        return max;
    }

    public void setMax(Number max) {
        this.max = max;
    }

    public Number getTickInterval() {
        return tickInterval;
    }

    public void setTickInterval(Number tickInterval) {
        this.tickInterval = tickInterval;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }
}
