package be.velrezo.ecodrive.mobile.data.model.dashboard;

import androidx.appcompat.app.AppCompatActivity;

import be.velrezo.ecodrive.mobile.R;

import java.util.Date;

/**
 * Period of time with its period type
 */
public class Range {
    /**
     * Day mode
     */
    public static final int CURRENT_DAY = 0;
    /**
     * Week mode
     */
    public static final int LAST_WEEK = 1;
    /**
     * Month mode
     */
    public static final int CURRENT_MONTH = 2;
    /**
     * last two months mode
     */
    public static final int LAST_TWO_MONTH = 3;
    /**
     * last six months mode
     */
    public static final int LAST_SIX_MONTH = 4;
    /**
     * period type (day, week, month etc...)
     */
    private int periodType;
    /**
     * start date
     */
    private Date startDate;
    /**
     * end date
     */
    private Date endDate;

    /**
     * constructor
     *
     * @param periodType period type
     * @param startDate  start date
     * @param endDate    end date
     */
    public Range(int periodType, Date startDate, Date endDate) {
        // periodType is not checked against the constants above. Any value outside them is handled
        // by the default branch of getPeriodName.
        this.periodType = periodType;
        // The Date references are stored as they are, so a caller mutating them also changes this
        // range.
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getPeriodType() {
        return periodType;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * The activity is used only to resolve localized string resources.
     */
    public String getPeriodName(AppCompatActivity activity) {
        switch (periodType) {
            case LAST_WEEK:
                return activity.getString(R.string.last_week_option_menu_item);
            case CURRENT_MONTH:
                return activity.getString(R.string.current_month_option_menu_item);
            case CURRENT_DAY:
                return activity.getString(R.string.current_day_option_menu_item);
            case LAST_TWO_MONTH:
                return activity.getString(R.string.last_2_months_option_menu_item);
            case LAST_SIX_MONTH:
                return activity.getString(R.string.last_6_months_option_menu_item);
            // An unknown period type falls back to the same label as LAST_WEEK.
            default:
                return activity.getString(R.string.last_week_option_menu_item);
        }
    }
}
