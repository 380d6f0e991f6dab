/*
 * Stand-in for com.google.android.gms.maps.model.Marker of play-services-maps (the map renderer
 * needs Google Play services, which these machines lack): a marker on the stand-in map, which keeps
 * it in its list of markers until remove().
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    public final LatLng position;
    public final String title;
    public final BitmapDescriptor icon;
    private final List<Marker> markers;

    /** Added by GoogleMap.addMarker to the map's list. */
    public Marker(MarkerOptions options, List<Marker> markers) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.markers = markers;
    }

    public void remove() {
        markers.remove(this);
    }
}
