/*
 * Stand-in for Google Maps (play-services-maps: the real map needs Google Play services, which a Robolectric
 * run lacks, so its factories throw uninitialised); only the members the app calls. The map draws no tiles:
 * it keeps its markers and camera so a screen (or a test) can read them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: the target and zoom. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
