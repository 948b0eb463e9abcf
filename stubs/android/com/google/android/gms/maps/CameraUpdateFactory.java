/*
 * Stand-in for Google Maps (play-services-maps: the real map needs Google Play services, which a Robolectric
 * run lacks, so its factories throw uninitialised); only the members the app calls. The map draws no tiles:
 * it keeps its markers and camera so a screen (or a test) can read them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
