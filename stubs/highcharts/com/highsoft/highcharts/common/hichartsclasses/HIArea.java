package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * Stand-in for the Highcharts HIArea (an area series): a plain bean that keeps what is set.
 */
public class HIArea extends HISeries {

    private HIColor lineColor;
    private Boolean connectNulls;
    private String pointPlacement;

    public HIColor getLineColor() {
        return lineColor;
    }

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public Boolean getConnectNulls() {
        return connectNulls;
    }

    public void setConnectNulls(Boolean connectNulls) {
        this.connectNulls = connectNulls;
    }

    public String getPointPlacement() {
        return pointPlacement;
    }

    public void setPointPlacement(String pointPlacement) {
        this.pointPlacement = pointPlacement;
    }
}
