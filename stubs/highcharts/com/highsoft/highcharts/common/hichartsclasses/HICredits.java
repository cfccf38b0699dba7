package com.highsoft.highcharts.common.hichartsclasses;

/**
 * Stand-in for the Highcharts HICredits (the credits label): a plain bean that keeps what is set.
 */
public class HICredits {

    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
