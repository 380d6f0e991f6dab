/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory of play-services-maps (the
 * map renderer needs Google Play services, which these machines lack). Only fromResource.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // Works at any time here; the real factory throws until the maps library is initialized.
        return new BitmapDescriptor(resourceId);
    }
}
