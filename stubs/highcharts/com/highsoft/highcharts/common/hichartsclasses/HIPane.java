package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HIPane (the pane of a polar chart): a plain bean that keeps what is set.
 */
public class HIPane {

    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
