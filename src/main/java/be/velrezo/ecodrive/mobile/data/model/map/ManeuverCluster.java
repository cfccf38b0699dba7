/*
 * Adapts a Maneuver to the map clustering library's ClusterItem. Its position comes from the
 * maneuver's nested position object when present, otherwise from the maneuver's own latitude and
 * longitude.
 */
package be.velrezo.ecodrive.mobile.data.model.map;

import be.velrezo.ecodrive.mobile.data.model.maneuver.Maneuver;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ManeuverCluster implements ClusterItem {

    private final Maneuver maneuver;

    public ManeuverCluster(Maneuver maneuver) {
        this.maneuver = maneuver;

    }

    public Maneuver getManeuver() {
        return maneuver;
    }

    @Override
    public LatLng getPosition() {
        // The nested position wins when set; the flat coordinates are only a fallback.
        if (this.maneuver.getPosition() != null) {
            return new LatLng(this.maneuver.getPosition().getLatitude(), this.maneuver.getPosition().getLongitude());
        } else {
            return new LatLng(this.maneuver.getLatitude(), this.maneuver.getLongitude());
        }
    }

    /**
     * Title and snippet stay null here because MarkerClusterRenderer writes the tooltip text
     * straight into the marker options.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
