/*
 * Stand-in for com.google.android.gms.maps.MapView of play-services-maps (the map renderer needs
 * Google Play services, which these machines lack): a plain frame, as the real view is, that the
 * tracking layout inflates and that holds the map fragment's placeholder.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
