package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HIExporting (the exporting menu): a plain bean that keeps what is set.
 */
public class HIExporting {

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
