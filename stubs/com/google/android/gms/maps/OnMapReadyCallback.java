/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback of play-services-maps (the map
 * renderer needs Google Play services, which these machines lack).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
