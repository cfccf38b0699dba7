/*
 * Only four x-axis fields, stored as given; Highcharts' setters also notify observers of each
 * change.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Stand-in for the Highcharts HIXAxis (an x axis): a plain bean that keeps what is set.
 */
public class HIXAxis {

    private ArrayList<String> categories;
    private String tickmarkPlacement;
    private Number lineWidth;
    private String type;

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public String getTickmarkPlacement() {
        return tickmarkPlacement;
    }

    public void setTickmarkPlacement(String tickmarkPlacement) {
        this.tickmarkPlacement = tickmarkPlacement;
    }

    public Number getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
