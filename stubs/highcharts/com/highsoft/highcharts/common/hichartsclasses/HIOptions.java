/*
 * Holds only these ten option groups, stored as given; the Highcharts class has more, and its
 * setters also notify observers, which these setters never do.
 */
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Stand-in for the Highcharts HIOptions (the options of one chart): a plain bean that keeps what is set.
 */
public class HIOptions {

    private HICredits credits;
    private HIChart chart;
    private HITitle title;
    private HIPane pane;
    private HILegend legend;
    private ArrayList<HIXAxis> xAxis;
    private ArrayList<HIYAxis> yAxis;
    private HITooltip tooltip;
    private ArrayList<HISeries> series;
    private HIExporting exporting;

    public HICredits getCredits() {
        return credits;
    }

    public void setCredits(HICredits credits) {
        this.credits = credits;
    }

    public HIChart getChart() {
        return chart;
    }

    public void setChart(HIChart chart) {
        this.chart = chart;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HIPane getPane() {
        return pane;
    }

    public void setPane(HIPane pane) {
        this.pane = pane;
    }

    public HILegend getLegend() {
        return legend;
    }

    public void setLegend(HILegend legend) {
        this.legend = legend;
    }

    public ArrayList<HIXAxis> getXAxis() {
        return xAxis;
    }

    public void setXAxis(ArrayList<HIXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    public ArrayList<HIYAxis> getYAxis() {
        return yAxis;
    }

    public void setYAxis(ArrayList<HIYAxis> yAxis) {
        this.yAxis = yAxis;
    }

    public HITooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    public ArrayList<HISeries> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<HISeries> series) {
        this.series = series;
    }

    public HIExporting getExporting() {
        return exporting;
    }

    public void setExporting(HIExporting exporting) {
        this.exporting = exporting;
    }
}
