/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions of play-services-maps (the map
 * renderer needs Google Play services, which these machines lack): the position, title and icon a
 * marker is added with.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
