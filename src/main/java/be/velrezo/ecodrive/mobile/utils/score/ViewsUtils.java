/*
 * Maps a score to a display colour or drawable through fixed bands. The colour, marker and flag
 * methods round the score half up first, then use the bands below 50, 50–59, 60–69, 70–79, 80–89
 * and 90 or more; the two colour methods add one more colour for negative scores. The global score
 * icon uses other thresholds on the unrounded value. The int and hex colour tables hold the same
 * colours, so a change to one has to be made in the other too.
 */
package be.velrezo.ecodrive.mobile.utils.score;

import android.graphics.Color;

import be.velrezo.ecodrive.mobile.R;

public class ViewsUtils {


    /**
     * Each comparison uses the rounded score, so 49.5 counts as 50 and takes the second colour,
     * while 89.4 rounds to 89 and stays in the 80–89 band.
     */
    public static int getColorByScore(double score) {
        if ((int) Math.round(score) < 0)
            return Color.parseColor("#212125");
        else if ((int) Math.round(score) < 50)
            return Color.parseColor("#FF5722");
        else if ((int) Math.round(score) < 60)
            return Color.parseColor("#FF9800");
        else if ((int) Math.round(score) < 70)
            return Color.parseColor("#FFEB3B");
        else if ((int) Math.round(score) < 80)
            return Color.parseColor("#CDDC39");
        else if ((int) Math.round(score) < 90)
            return Color.parseColor("#8BC34A");
        return Color.parseColor("#67AF89");
    }

    /**
     * Returns the same colour as getColorByScore for the same score, as six hex digits without a
     * leading hash.
     */
    public static String getColorByScoreInHex(double score) {
        if ((int) Math.round(score) < 0)
            return "212125";
        else if ((int) Math.round(score) < 50)
            return "FF5722";
        else if ((int) Math.round(score) < 60)
            return "FF9800";
        else if ((int) Math.round(score) < 70)
            return "FFEB3B";
        else if ((int) Math.round(score) < 80)
            return "CDDC39";
        else if ((int) Math.round(score) < 90)
            return "8BC34A";
        return "67AF89";
    }

    /**
     * There is no negative band here: any score that rounds below 50, negatives included, gets the
     * first marker.
     */
    public static int getManeuverDrawableIcon(double score) {
        if ((int) Math.round(score) < 50)
            return R.drawable.ic_marker_1;
        else if ((int) Math.round(score) < 60)
            return R.drawable.ic_marker_2;
        else if ((int) Math.round(score) < 70)
            return R.drawable.ic_marker_3;
        else if ((int) Math.round(score) < 80)
            return R.drawable.ic_marker_4;
        else if ((int) Math.round(score) < 90)
            return R.drawable.ic_marker_5;
        return R.drawable.ic_marker_6;
    }

    /**
     * Uses the same rounded bands as the marker icons; getEndIconByScore repeats them with the
     * other flag set.
     */
    public static int getStartIconByScore(double score) {
        if ((int) Math.round(score) < 50)
            return R.drawable.ic_flag_outline_1;
        else if ((int) Math.round(score) < 60)
            return R.drawable.ic_flag_outline_2;
        else if ((int) Math.round(score) < 70)
            return R.drawable.ic_flag_outline_3;
        else if ((int) Math.round(score) < 80)
            return R.drawable.ic_flag_outline_4;
        else if ((int) Math.round(score) < 90)
            return R.drawable.ic_flag_outline_5;
        return R.drawable.ic_flag_outline_6;
    }

    public static int getEndIconByScore(double score) {
        if ((int) Math.round(score) < 50)
            return R.drawable.ic_flag_1;
        else if ((int) Math.round(score) < 60)
            return R.drawable.ic_flag_2;
        else if ((int) Math.round(score) < 70)
            return R.drawable.ic_flag_3;
        else if ((int) Math.round(score) < 80)
            return R.drawable.ic_flag_4;
        else if ((int) Math.round(score) < 90)
            return R.drawable.ic_flag_5;
        return R.drawable.ic_flag_6;
    }

    /**
     * Compares the raw score without rounding, with bands below 25, 40, 60 and 85, so 24.6 still
     * gets the red icon even though it would round to 25.
     */
    public static int getGlobalScoreIconByScore(double score) {
        if (score < 25)
            return R.drawable.ic_score_red;
        else if (score < 40)
            return R.drawable.ic_score_orange;
        else if (score < 60)
            return R.drawable.ic_score_yellow;
        else if (score < 85)
            return R.drawable.ic_score_light_green;
        return R.drawable.ic_score_dark_green;
    }
}
