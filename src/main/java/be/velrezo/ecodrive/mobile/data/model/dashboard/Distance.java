package be.velrezo.ecodrive.mobile.data.model.dashboard;

import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represent the Distance Object of the dashboard
 */
public class Distance {
    /**
     * total distance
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
     * constructor
     *
     * @param total   the total distance
     * @param nbTrips number of trips
     * @param day     specific day
     */
    public Distance(long total, int nbTrips, int day) {
        // The values are kept as given, with no range or sign check.
        this.total = total;
        this.nbTrips = nbTrips;
        this.day = day;
    }

    /**
     * get the total distance
     *
     * @return the total distance
     */
    public long getTotal() {
        return total;
    }

    /**
     * set the total distance
     *
     * @param total distance
     */
    public void setTotal(long total) {
        // Changing total changes what getAverageDistance returns later, since the average is
        // computed on each call.
        this.total = total;
    }

    /**
     * number of trips
     *
     * @return number of trips
     */
    public int getNbTrips() {
        return nbTrips;
    }

    /**
     * set number of trips
     *
     * @param nbTrips number of trips
     */
    public void setNbTrips(int nbTrips) {
        this.nbTrips = nbTrips;
    }

    /**
     * the specific day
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
     * calculate the average distance
     *
     * @return average distance
     */
    public long getAverageDistance() {
        // The averaging is done in ScoreUtils, including whatever it returns when nbTrips is 0.
        return ScoreUtils.getAverageDistance(total, nbTrips);
    }
}
