/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory of play-services-maps (the map
 * renderer needs Google Play services, which these machines lack). Only newLatLngZoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
