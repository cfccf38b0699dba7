package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HITitle (a title): a plain bean that keeps what is set.
 */
public class HITitle {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
