package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HIChart (the chart-wide settings): a plain bean that keeps what is set.
 */
public class HIChart {

    private Boolean polar;

    public Boolean getPolar() {
        return polar;
    }

    public void setPolar(Boolean polar) {
        this.polar = polar;
    }
}
