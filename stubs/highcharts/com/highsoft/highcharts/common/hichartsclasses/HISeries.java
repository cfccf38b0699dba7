package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

/**
 * Stand-in for the Highcharts HISeries (a series): a plain bean that keeps what is set.
 */
public class HISeries {

    private String name;
    private HIColor color;
    private String type;
    /** HIData points or plain Numbers. */
    private ArrayList data;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList getData() {
        return data;
    }

    public void setData(ArrayList data) {
        this.data = data;
    }
}
