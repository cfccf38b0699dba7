/*
 * Only five point fields, stored as given; Highcharts' setters also notify observers of each
 * change.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * Stand-in for the Highcharts HIData (one point of a series): a plain bean that keeps what is set.
 */
public class HIData {

    private Number x;
    private Number y;
    private String name;
    private HIColor color;
    private HIMarker marker;

    public Number getX() {
        return x;
    }

    public void setX(Number x) {
        this.x = x;
    }

    public Number getY() {
        return y;
    }

    public void setY(Number y) {
        this.y = y;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HIColor getColor() {
        return color;
    }

    public void setColor(HIColor color) {
        this.color = color;
    }

    public HIMarker getMarker() {
        return marker;
    }

    public void setMarker(HIMarker marker) {
        this.marker = marker;
    }
}
