/*
 * Renders clustered maneuver markers on a Google map. Each single item gets an icon picked from
 * its maneuver's rounded score and a tooltip snippet, while each cluster gets its own tooltip
 * text. Every cluster uses one fixed colour.
 */
package be.velrezo.ecodrive.mobile.data.model.map;

import android.content.Context;

import androidx.annotation.NonNull;

import be.velrezo.ecodrive.mobile.utils.map.MapUtils;
import be.velrezo.ecodrive.mobile.utils.score.ScoreUtils;
import be.velrezo.ecodrive.mobile.utils.score.ViewsUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MarkerClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {

    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull final T item, @NonNull final MarkerOptions markerOptions) {
        // The base defaults are applied first so that the icon and snippet set below override
        // them.
        super.onBeforeClusterItemRendered(item, markerOptions);
        // Assumes every item is a ManeuverCluster; any other ClusterItem type throws
        // ClassCastException.
        final ManeuverCluster clusterItem = (ManeuverCluster) item;
        // Score is rounded, mapped to a drawable, then to a marker icon; the snippet is what an
        // info window adapter such as MapInfoWindowAdapter reads via getSnippet.
        markerOptions.icon(MapUtils.getManeuverMarkerIcon(ViewsUtils.getManeuverDrawableIcon(ScoreUtils.getRoundScore(clusterItem.getManeuver().getScore()))))
                .snippet(MapUtils.getMarkerToolTipText(clusterItem));
    }

    @Override
    protected void onBeforeClusterRendered(@NonNull Cluster<T> cluster, @NonNull MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        markerOptions.snippet(MapUtils.getClusterToolTipText((Cluster) cluster));
    }

    @Override
    protected int getColor(int clusterSize) {
        // Always passing 10 makes every cluster take the colour the base class picks for size 10,
        // whatever its real size.
        return super.getColor(10);
    }

}
