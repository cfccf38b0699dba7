package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for the Google Maps initializer: there is nothing to initialise.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    /**
     * @return always 0 (success)
     */
    public static int initialize(Context context) {
        // Always 0 here; the library returns an error code when Google Play services are
        // unavailable.
        return 0;
    }
}
