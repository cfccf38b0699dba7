package be.velrezo.ecodrive.mobile.data.model.dashboard;

import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represent the Duration Object of the dashboard
 */
public class Duration {
    /**
     * total duration
     */
    @SerializedName("total")
    @Expose
    private long total;
    /**
     * number of trips
     */
    @SerializedName("nbTrips")
    @Expose
    private int nbTrips;
    /**
     * specific day
     */
    @SerializedName("day")
    @Expose
    private int day;

    /**
     * Duration constructor
     *
     * @param total   total duration
     * @param nbTrips number of trips
     * @param day     specific day
     */
    public Duration(long total, int nbTrips, int day) {
        // The values are kept as given, with no range or sign check.
        this.total = total;
        this.nbTrips = nbTrips;
        this.day = day;
    }

    /**
     * get the total duration
     *
     * @return total duration
     */
    public long getTotal() {
        return total;
    }

    /**
     * set total duration
     *
     * @param total duration
     */
    public void setTotal(long total) {
        // Changing total changes what getAverageDuration returns later, since the average is
        // computed on each call.
        this.total = total;
    }

    /**
     * get specific day
     *
     * @return specific day
     */
    public int getDay() {
        return day;
    }

    /**
     * set specific day
     *
     * @param day day
     */
    public void setDay(int day) {
        this.day = day;
    }

    /**
     * get the average duration
     *
     * @return average duration
     */
    public long getAverageDuration() {
        // The averaging is done in ScoreUtils, including whatever it returns when nbTrips is 0.
        return ScoreUtils.getAverageDuration(total, nbTrips);
    }

    /**
     * get number of trips
     *
     * @return number of trips
     */
    public int getNbTrips() {
        return nbTrips;
    }

    /**
     * set the number of trips
     *
     * @param nbTrips number of trips
     */
    public void setNbTrips(int nbTrips) {
        this.nbTrips = nbTrips;
    }
}
