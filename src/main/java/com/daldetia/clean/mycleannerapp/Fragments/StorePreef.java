/*
 * Shows a store's map location, opening hours, description and website. onCreateView binds the
 * widgets and fills them from static fields on StoreDetailsActivity. It labels them in English
 * when the saved language is "en" and in Arabic otherwise. The MapView gets lifecycle calls
 * forwarded from onCreateView and onDestroyView. Once getMapAsync hands over the map, onMapReady
 * zooms to the store's coordinates, read from the same activity fields, and drops a marker there.
 * The instance is retained across configuration changes, so only its view is rebuilt.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.GPS.GPSTrakerListner;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StorePreef extends Fragment implements OnMapReadyCallback, GPSTrakerListner {
    Unbinder unbinder;
    GlobalReferences globalReferences;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Label views looked up by hand with findViewById rather than by ButterKnife, so unbinding
     * leaves these four set.
     */
    TextView  friday, details, satTo5ames, website;
    @BindView(R.id.allWeeksTv)
    TextView allWeeksTv;
    @BindView(R.id.fridayTv)
    TextView fridayTv;
    @BindView(R.id.bodyTv)
    TextView bodyTv;
    @BindView(R.id.websiteTv)
    TextView websiteTv;

    GoogleMap googleMap;
    /**
     * The store marker added in onMapReady; null until the map has arrived.
     */
    Marker myMarker = null;

    public StorePreef() {
        super();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        // Inflated with attachToRoot false; the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.store_preef, container, false);
        unbinder = ButterKnife.bind(this, view);
        // MapView needs its host's lifecycle calls forwarded; onCreate and onResume are passed on
        // here, onResume right away so the map renders without waiting for the fragment's own
        // onResume, and onDestroy in onDestroyView.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        globalReferences = new GlobalReferences(getContext());

        // A missing id makes findViewById return null, and the setText calls below would then
        // throw.
        friday = (TextView) view.findViewById(R.id.friday);
        details = (TextView) view.findViewById(R.id.details);
        satTo5ames = (TextView) view.findViewById(R.id.textView6);
        website = (TextView) view.findViewById(R.id.website);
        // Only the exact value "en" selects English; any other language value gets the Arabic
        // labels.
        if (globalReferences.getLanguage().equals("en")) {
            friday.setText(" Friday ");
            details.setText(" Details ");
            satTo5ames.setText("Saturday - Thursday");
            website.setText(" WebSite");
        }else {
            friday.setText(" الجمعه ");
            details.setText(" التفاصيل ");
            satTo5ames.setText("السبت - الخميس :");
            website.setText(" الموقع الالكتروني ");
        }
        // The map arrives later through onMapReady; the text fields below are filled without
        // waiting for it.
        mapView.getMapAsync(this);
        // Read from StoreDetailsActivity's static fields each time the view is built, so they show
        // whatever that activity holds at that moment.
        allWeeksTv.setText(StoreDetailsActivity.allWeeks);
        fridayTv.setText(StoreDetailsActivity.friday);
        bodyTv.setText(StoreDetailsActivity.body);
        websiteTv.setText(StoreDetailsActivity.website);
        // Keeps this instance across configuration changes; only the view goes through
        // onCreateView and onDestroyView again.
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Hands super a Calligraphy-wrapped context in place of the one given.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the onCreate forwarded in onCreateView. It runs before unbind so mapView is
        // still set here.
        mapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onStartTraker() {

    }

    @Override
    public void onTrakerSuccess(final Double lat, Double lng) {
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Moves the camera with animation to zoom level 15 at the store's coordinates.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(StoreDetailsActivity.latDouble,StoreDetailsActivity.LngDouble),15));

        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(StoreDetailsActivity.latDouble,StoreDetailsActivity.LngDouble));
        // Replaces the default pin with the app's marker drawable.
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
        myMarker = googleMap.addMarker(options);
    }

}
