/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of play-services-maps (the map renderer needs
 * Google Play services, which these machines lack). It draws nothing: it keeps the markers added to
 * it (until removed), the camera's last move, the map type and the my-location settings, so that
 * what the map would show can be read.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_TERRAIN = 3;

    public final List<Marker> markers = new ArrayList<>();
    public CameraUpdate camera;
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = 1;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Unlike the real GoogleMap, which throws SecurityException when no location permission is
     * granted, this stub takes any value.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
