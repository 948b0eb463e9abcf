/*
 * Stand-in for Google Maps (play-services-maps: the real map needs Google Play services, which a Robolectric
 * run lacks, so its factories throw uninitialised); only the members the app calls. The map draws no tiles:
 * it keeps its markers and camera so a screen (or a test) can read them.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** A fragment holding one map; getMapAsync hands it over once the fragment has its view. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            callback.onMapReady(map);
        } else {
            getViewLifecycleOwnerLiveData().observe(this, owner -> {
                if (owner != null) callback.onMapReady(map);
            });
        }
    }
}
