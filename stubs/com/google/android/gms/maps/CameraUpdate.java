/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of play-services-maps (the map renderer
 * needs Google Play services, which these machines lack): where the camera is moved, a target and
 * a zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
