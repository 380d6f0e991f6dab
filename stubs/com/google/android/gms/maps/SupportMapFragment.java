/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment of play-services-maps (the map
 * renderer needs Google Play services, which these machines lack). Its view is a plain grey
 * placeholder; getMapAsync hands the stand-in map to the callback on the main thread once the
 * fragment's view is up, as the real one does once its map is.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View placeholder = new View(inflater.getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        return placeholder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) handOver(callback);
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Any thread may call this in this stub; the real getMapAsync throws IllegalStateException
        // when called off the main thread.
        if (getView() == null) waiting.add(callback);
        else handOver(callback);
    }

    private void handOver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
