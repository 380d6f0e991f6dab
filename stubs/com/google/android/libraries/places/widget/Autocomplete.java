/*
 * Stand-in for com.google.android.libraries.places.widget.Autocomplete of the Google Places SDK
 * (not served by Maven Central). Only the members the app calls: reading the chosen place, or the
 * error status, out of the autocomplete result intent. An intent carries no place unless whoever
 * built it (a test) put one under PLACE_EXTRA.
 */
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {

    public static final String PLACE_EXTRA = "places/selected_place";
    public static final String STATUS_EXTRA = "places/status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(PLACE_EXTRA);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent.getParcelableExtra(STATUS_EXTRA);
        return status != null ? status : Status.RESULT_INTERNAL_ERROR;
    }
}
