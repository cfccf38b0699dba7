package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

/**
 * Stand-in for the Highcharts chart view: keeps the options it is given so they can be read
 * back, draws nothing.
 */
public class HIChartView extends FrameLayout {

    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HIOptions getOptions() {
        return options;
    }

    public void setOptions(HIOptions options) {
        this.options = options;
    }

    /**
     * Replaces the kept options with the new ones.
     */
    public void update(HIOptions options) {
        this.options = options;
    }
}
