package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HILegend (the legend): a plain bean that keeps what is set.
 */
public class HILegend {

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
