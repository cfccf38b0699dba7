package be.velrezo.ecodrive.mobile.utils.maneuvers;

import be.velrezo.ecodrive.mobile.EcoDriveApplication;
import be.velrezo.ecodrive.mobile.R;
import be.velrezo.ecodrive.mobile.data.model.trip.ManeuverScore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Names of the maneuver types sent by the server. The axis labels of the spider chart and the
 * names of the points and tooltips are the same texts for now; getManeuverName keeps the two
 * apart so they can differ later.
 */
public class ManeuverUtils {

    /**
     * The seven maneuver types, in the order of the spider chart axis, with their name.
     */
    private static final Map<String, Integer> MANEUVER_NAMES = new LinkedHashMap<>();

    static {
        // Insertion order is the chart axis order, so reordering these lines reorders the axes.
        // Keys must match the server's type text exactly.
        MANEUVER_NAMES.put("HARSH_ACCELERATION", R.string.maneuver_harsh_acceleration);
        MANEUVER_NAMES.put("HARSH_BRAKING", R.string.maneuver_harsh_braking);
        MANEUVER_NAMES.put("HARSH_CORNERING", R.string.maneuver_harsh_cornering);
        MANEUVER_NAMES.put("SPEEDING", R.string.maneuver_speeding);
        MANEUVER_NAMES.put("EXCESSIVE_IDLING", R.string.maneuver_excessive_idling);
        MANEUVER_NAMES.put("HIGH_RPM", R.string.maneuver_high_rpm);
        MANEUVER_NAMES.put("LANE_CHANGE", R.string.maneuver_lane_change);
    }

    /**
     * @return the axis labels of the seven maneuver types, in the chart order
     */
    public static ArrayList<String> getAllManeuversRiskType() {
        ArrayList<String> labels = new ArrayList<>();
        // This always gives seven labels, whatever the data holds.
        for (String type : MANEUVER_NAMES.keySet()) {
            labels.add(getManeuverName(type, true));
        }
        return labels;
    }

    /**
     * @param scores maneuver scores
     * @return the axis labels of the given scores' types, in the order of the scores
     */
    public static ArrayList<String> getManeuversRiskType(List<ManeuverScore> scores) {
        ArrayList<String> labels = new ArrayList<>();
        for (ManeuverScore score : scores) {
            // A null list throws. An unknown type keeps its raw text, and a null type gives a null
            // label.
            labels.add(getManeuverName(score.getType(), true));
        }
        return labels;
    }

    /**
     * @param type      maneuver type, e.g. "HARSH_BRAKING"
     * @param axisLabel true for the chart axis label, false for the name of points and tooltips
     * @return the localized name, or the type itself when it is unknown
     */
    public static String getManeuverName(String type, boolean axisLabel) {
        Integer name = MANEUVER_NAMES.get(type);
        return name == null ? type : EcoDriveApplication.getAppContext().getString(name);
    }
}
