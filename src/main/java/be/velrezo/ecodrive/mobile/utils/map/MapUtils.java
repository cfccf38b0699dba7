package be.velrezo.ecodrive.mobile.utils.map;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;
import be.velrezo.ecodrive.mobile.data.model.map.ManeuverCluster;
import be.velrezo.ecodrive.mobile.data.model.trip.Position;
import be.velrezo.ecodrive.mobile.data.model.trip.Trip;
import be.velrezo.ecodrive.mobile.utils.date.DateUtils;
import be.velrezo.ecodrive.mobile.utils.maneuvers.ManeuverUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;

/**
 * Markers and tooltip texts of the trip map. Tooltip texts are plain text, one item per line.
 */
public class MapUtils {

    /**
     * Builds the start or stop marker of a trip, with the flag icon of the trip global score. The
     * trip scores must not be null.
     *
     * @param positionType 0 for the start marker, 1 for the stop marker
     * @param trip         trip
     * @return the marker options
     */
    public static MarkerOptions getPositionMarkerOption(int positionType, Trip trip) {
        // Any value other than 0 gives the stop marker.
        boolean isStart = positionType == 0;
        Position position = isStart ? trip.getStartPosition() : trip.getStopPosition();
        // This throws NullPointerException when the trip has no scores.
        double globalScore = trip.getScores().getGlobal();
        // A missing date shows as "---".
        String time = DateUtils.getTimeInString(isStart ? trip.getStartDate() : trip.getEndDate());
        return new MarkerOptions()
                .position(new LatLng(position.getLatitude(), position.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(isStart ? ViewsUtils.getStartIconByScore(globalScore) : ViewsUtils.getEndIconByScore(globalScore)))
                .title(EcoDriveApplication.getAppContext().getString(isStart ? R.string.trip_start_label : R.string.trip_stop_label))
                .snippet(ScoreUtils.getAddressPosition(position) + "\n" + time);
    }

    /**
     * @param drawableRes drawable resource of the icon
     * @return the marker icon
     */
    public static BitmapDescriptor getManeuverMarkerIcon(int drawableRes) {
        // BitmapDescriptorFactory works only once the Maps SDK is initialized, for example after a
        // map is ready.
        return BitmapDescriptorFactory.fromResource(drawableRes);
    }

    /**
     * @param item maneuver marker
     * @return the maneuver name and score, then its time on a second line
     */
    public static String getMarkerToolTipText(ManeuverCluster item) {
        Maneuver maneuver = item.getManeuver();
        return getManeuverText(maneuver) + "\n" + DateUtils.getTimeInString(maneuver.getDate());
    }

    /**
     * @param cluster cluster of maneuver markers
     * @return the number of maneuvers, then one line with the name and score of each maneuver
     */
    public static String getClusterToolTipText(Cluster<ManeuverCluster> cluster) {
        // getSize fills the format argument of maneuvers_in_cluster.
        StringBuilder text = new StringBuilder(EcoDriveApplication.getAppContext().getString(R.string.maneuvers_in_cluster, cluster.getSize()));
        for (ManeuverCluster item : cluster.getItems()) {
            // There is one line per maneuver, in the cluster's item order. Nothing caps the count,
            // so big clusters give long texts.
            text.append("\n").append(getManeuverText(item.getManeuver()));
        }
        return text.toString();
    }

    /**
     * @return the maneuver name and score, e.g. "Harsh braking: 45%"
     */
    private static String getManeuverText(Maneuver maneuver) {
        return ManeuverUtils.getManeuverName(maneuver.getType(), false) + ": " + ScoreUtils.getScoreInString(maneuver.getScore());
    }
}
