// Stand-in for Google Maps' SupportMapFragment: a support-library fragment that shows the stand-in MapView.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(getContext(), null);
    }

    // A fragment from a layout's <fragment> tag has its view from the moment it is inflated.
    public void getMapAsync(OnMapReadyCallback callback) {
        ((MapView) getView()).getMapAsync(callback);
    }
}
