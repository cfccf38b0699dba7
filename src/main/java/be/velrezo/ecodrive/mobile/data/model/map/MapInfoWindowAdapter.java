package be.velrezo.ecodrive.mobile.data.model.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.velrezo.ecodrive.mobile.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * This class is responsible of customizing the view of the ToolTip (info window) when marker or cluster item is clicked
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * Inflater used to inflate the view
     */
    private final LayoutInflater inflater;
    /**
     * Parent of the view
     */
    private final ViewGroup parent;

    /**
     * Constructor
     *
     * @param context Context
     * @param parent  parent of the view to be inflated
     */
    public MapInfoWindowAdapter(final Context context, final ViewGroup parent) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parent = parent;
    }

    /**
     * Returning null keeps the default window frame, so only the contents from getInfoContents are
     * replaced.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(final Marker marker) {
        // The parent is passed only for layout params, and attachToRoot is false, so the map is
        // what displays the view.
        final View view = this.inflater.inflate(R.layout.marker_info_window_layout, this.parent, false);
        ((TextView) view.findViewById(R.id.marker_info_window_textView)).setText(marker.getSnippet());
        return view;
    }

}
