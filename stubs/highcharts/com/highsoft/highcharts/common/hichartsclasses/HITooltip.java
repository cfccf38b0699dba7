package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HITooltip (the tooltip): a plain bean that keeps what is set.
 */
public class HITooltip {

    private String headerFormat;
    private String pointFormat;

    public String getHeaderFormat() {
        return headerFormat;
    }

    public void setHeaderFormat(String headerFormat) {
        this.headerFormat = headerFormat;
    }

    public String getPointFormat() {
        return pointFormat;
    }

    public void setPointFormat(String pointFormat) {
        this.pointFormat = pointFormat;
    }
}
