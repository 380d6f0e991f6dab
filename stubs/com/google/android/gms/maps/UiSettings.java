/*
 * Stand-in for com.google.android.gms.maps.UiSettings of play-services-maps (the map renderer needs
 * Google Play services, which these machines lack). Only the my-location button's setting.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * False at first; the real button is enabled by default.
     */
    private boolean myLocationButtonEnabled;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
