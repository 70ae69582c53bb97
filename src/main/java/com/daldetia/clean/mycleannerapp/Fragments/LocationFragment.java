/*
 * Lets the user set a point on a Google map and passes it on to the date step. onCreateView starts
 * the MapView and asks for the map. onMapReady then checks or requests location permission,
 * centres on a GPS fix through getCurrentLocation and putMapMarker, and lets a tap on the map move
 * the single marker. Both paths write mLat and mLng, and whichever happened last wins. The
 * continue button copies these into the static Latitude and longtude before loading
 * DatePickerFragment into the host PaymentActivity.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.PaymentActivity;
import com.daldetia.clean.mycleannerapp.GPS.GPSTracker;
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

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LocationFragment extends Fragment implements OnMapReadyCallback, GPSTrakerListner, GoogleMap.OnMapClickListener {

    Unbinder unbinder;
    GoogleMap googleMap;
    MapView mapView;
    TextView textViewSelectLocation;

    /**
     * Assigned only in toDatePicker, from mLat and mLng. Stays null if no GPS fix was ever taken
     * and no point was tapped on the map.
     */
    static public String Latitude;
    static public  String longtude;

    /**
     * Created in getLocaionWithPermission, which runs from onMapReady; getCurrentLocation uses it
     * and so depends on that order.
     */
    GPSTracker gps;

    /**
     * Set from a GPS fix in getCurrentLocation, and from the point the user taps on the map, which
     * also moves the marker there.
     */
    String mLat, mLng;

    public static String address = "";

    public static String address2 = "";

    public static String extAddress = "";
    Button continueBtn;
    GlobalReferences globalReferences;


    /**
     * The one marker on the map; both a tap and putMapMarker remove it before adding a new one.
     */
    Marker userMarker = null;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate( R.layout.location_fragment, container, false);


        textViewSelectLocation=view.findViewById(R.id.textView8);
        mapView = (MapView) view.findViewById(R.id.mapView);
        // MapView must be forwarded lifecycle calls by hand. onCreate gets the saved state, and
        // onResume is called at once so the map can load while the fragment is shown.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        // onMapReady on this fragment is called once the map is ready, and nothing that uses
        // googleMap may run before then.
        mapView.getMapAsync(this);
        globalReferences=new GlobalReferences(getContext());
        continueBtn= (Button)view.findViewById(R.id.continueBtn);

        if (!globalReferences.getLanguage().equals("en")) {
            continueBtn.setText("المتابعة للدفع");
            textViewSelectLocation.setText("اختر مكان التوصيل");

        }else {
            continueBtn.setText("Next To Pay");
            textViewSelectLocation.setText("Choose where to deliver ");

        }

        // Attaches the continue-button click to toDatePicker through the generated binding.
        unbinder = ButterKnife.bind(this,view);

        setRetainInstance(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach( Context newBase ) {
        super.onAttach(CalligraphyContextWrapper.wrap(newBase));
    }



    @OnClick(R.id.continueBtn)
    public void toDatePicker(){
            // The host must be a PaymentActivity for the cast to succeed. The values are copied at
            // click time, so later changes to mLat and mLng reach Latitude and longtude only on
            // the next click.
            DatePickerFragment newFragment = new DatePickerFragment();
            PaymentActivity activity = (PaymentActivity) getActivity();

            Latitude = mLat;
            longtude = mLng;
            activity.loadFragment(newFragment);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        getLocaionWithPermission();
        // This anonymous listener, not the fragment's own onMapClick, handles taps. It moves the
        // marker to the tapped point without moving the camera and overwrites mLat and mLng. A GPS
        // fix that arrives later, for instance after a permission grant, therefore replaces a
        // tapped point, and a later tap replaces a GPS fix.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if(userMarker!=null)
                    userMarker.remove();

                // Create a new marker
                MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
                userMarker = googleMap.addMarker(markerOptions);
                mLat = String.valueOf(latLng.latitude);
                mLng = String.valueOf(latLng.longitude);
            }
        });

    }

    /**
     * On API 23 and above, the location is read at once if either fine or coarse permission is
     * held; otherwise the missing permissions are requested with code 100. Below API 23, runtime
     * requests do not exist, so the location is read directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getLocaionWithPermission(){
        gps = new GPSTracker(getContext(),this);
        if(canMakeSmores()){
            if(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                Log.e("GPS","2");
                getCurrentLocation();
            }else{
                List<String> permissionsNeeded = new ArrayList<String>();

                final List<String> permissionsList = new ArrayList<String>();
                // addPermission returns false only when the permission is missing and no rationale
                // is due. The request is sent for every missing permission, with a rationale due
                // or not, and onRequestPermissionsResult takes the location once one is granted.
                if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
                    permissionsNeeded.add("GPS");
                if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION))
                    permissionsNeeded.add("Location");

                // In this branch neither permission is held, so both are added and a single
                // request asks for them.
                if (permissionsList.size() > 0) {
                    requestPermissions(
                            permissionsList.toArray(new String[permissionsList.size()]),
                            100);
                }
                Log.e("GPS","1");
            }
        }else{
            Log.e("GPS","3");
            getCurrentLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // getCurrentLocation itself returns when neither location permission was granted.
        if (requestCode == 100) {
            getCurrentLocation();
        }
    }

    /**
     * True from API 23 onward, where runtime permission requests exist: SDK_INT 22 gives false and
     * 23 gives true.
     */
    private boolean canMakeSmores() {
        return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (getContext().checkSelfPermission( permission ) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    void getCurrentLocation(){
        // getLocation is called before the permission check; the check below decides whether its
        // result is used.
        gps.getLocation();

        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }else{
            // check if GPS enabled
            if (!gps.canGetLocation()) {
                Log.e("Settings", "Settings");
                return;
            }

            // A coordinate of exactly 0.0 counts as no fix: latitude 0.0 with any longitude places
            // nothing and leaves mLat and mLng as they were.
            if(gps.getLatitude() != 0.0 && gps.getLongitude() != 0.0) {
                LatLng latLng = new LatLng(gps.getLatitude(), gps.getLongitude());
                MarkerOptions options = new MarkerOptions().position(latLng).title("Your Location");
                putMapMarker(gps.getLatitude(), gps.getLongitude());
                mLat = String.valueOf(gps.getLatitude());
                mLng = String.valueOf(gps.getLongitude());

                Log.i("mLngmLngmLng", mLng);
            }
        }
    }

    @Override
    public void onStartTraker() {

    }

    @Override
    public void onTrakerSuccess(Double lat, Double longi) {

    }

    /**
     * Moves the camera to the point at zoom level 15, then adds the titled marker; it needs
     * googleMap, which is set in onMapReady.
     */
    public void putMapMarker(Double lat, Double lng)
    {
        if(userMarker!=null)
            userMarker.remove();

        Log.e("LatLng:","Lat: "+lat+" Lng: "+lng);
        LatLng latLng = new LatLng(lat,lng);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15));
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(lat,lng));
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)).title("موقعك");
        userMarker = googleMap.addMarker(markerOptions);
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }
}
