/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of play-services-maps (the map
 * renderer needs Google Play services, which these machines lack): the image of a marker, kept as
 * the drawable resource it was made from.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
