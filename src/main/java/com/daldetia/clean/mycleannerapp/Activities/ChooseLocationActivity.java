/*
 * Lets the user pick a location on a Google map. Once the map is ready, taps move a single custom
 * marker, and a GPS fix, taken once location permission is available, places that marker at the
 * device position. The finish button copies the marker position into the static latitude and
 * longitude fields and closes the screen, so other code reads the choice from those fields after
 * this activity ends. On API 23 and above, a permission request with code 100 leads back into
 * getCurrentLocation through onRequestPermissionsResult.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.GPS.GPSTracker;
import com.daldetia.clean.mycleannerapp.GPS.GPSTrakerListner;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GPSTrakerListner {

    @BindView(R.id.finishBtn)
    Button finishBtn;
    private GoogleMap mMap;
    GoogleMap googleMap;
    GPSTracker gps;
    String mLat, mLng;
    Marker myMarker = null;
    Marker userMarker = null;
    /**
     * Static, so the last chosen point survives across instances. Both fields stay 0.0 until an
     * onFinish runs with a marker placed.
     */
    public static double latitude;
    public static double longitude;
    GlobalReferences globalReferences;
    Button buttonFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        globalReferences = new GlobalReferences(this);
        setContentView(R.layout.activity_choose_location);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        buttonFinish = findViewById(R.id.finishBtn);
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);

        // Any language value other than "en" gets the Arabic label.
        if (!globalReferences.getLanguage().equals("en")) {
            buttonFinish.setText("انهاء");
        } else {
            buttonFinish.setText("finish");

        }
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady. googleMap stays null until then, so
        // putMapMarker cannot run before it.
        mapFragment.getMapAsync(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        // Map taps go to this anonymous listener, which moves the marker to the tapped point.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                putMapMarker(latLng.latitude, latLng.longitude);
            }
        });
        // The location lookup starts only once the map exists, because getCurrentLocation may call
        // putMapMarker, which uses googleMap.
        getLocaionWithPermission();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @OnClick(R.id.finishBtn)
    public void onFinish() {
        // With no marker placed, the static fields keep their earlier values and the screen still
        // closes.
        if (userMarker != null) {
            latitude = userMarker.getPosition().latitude;
            longitude = userMarker.getPosition().longitude;
            Log.i("latitude", String.valueOf(latitude));
            Log.i("longitude", String.valueOf(longitude));
        }
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getLocaionWithPermission() {
        gps = new GPSTracker(getApplicationContext(), this);
        // Below API 23, permissions are granted at install time, so the location is read directly.
        if (!canMakeSmores()) {
            Log.e("GPS", "3");
            getCurrentLocation();
            return;
        }

        // A request is made only when neither fine nor coarse location is granted. Holding either
        // one goes straight to getCurrentLocation.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            List<String> permissionsList = new ArrayList<String>();
            List<String> permissionsNeeded = new ArrayList<String>();

            if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionsNeeded.add("GPS");
            }
            if (!addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionsNeeded.add("Location");
            }

            // The request, with code 100, goes out for every permission not yet granted, also
            // after an earlier denial; onRequestPermissionsResult goes on once it is granted.
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            }
            Log.e("GPS", "1");
            return;
        }
        Log.e("GPS", "2");
        getCurrentLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. When both permissions were requested, that is the
        // fine-location entry.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation();
        }
    }

    /**
     * True on API 23 and above, the levels that use runtime permissions.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (getApplicationContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // Check for permission
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    void getCurrentLocation() {
        gps.getLocation();
        // If neither location permission is held, no marker is placed. The check covers calls from
        // the pre-23 path as well.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (gps.canGetLocation()) {
            // A fix whose latitude or longitude is exactly 0 counts as no fix and places no
            // marker.
            if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                LatLng myPosition = new LatLng(gps.getLatitude(), gps.getLongitude());
                MarkerOptions yourLocationMarker = new MarkerOptions().position(myPosition).title("Your Location");
                putMapMarker(gps.getLatitude(), gps.getLongitude());
                mLat = String.valueOf(gps.getLatitude());
                mLng = String.valueOf(gps.getLongitude());
                Log.i("mLngmLngmLng", mLng);
            }
        } else {
            Log.e("Settings", "Settings");
        }
    }

    @Override
    public void onTrakerSuccess(Double lat, Double lng) {

    }

    @Override
    public void onStartTraker() {

    }

    //draw marker
    public void putMapMarker(Double lat, Double lng) {
        // Removing the previous marker keeps at most one user marker on the map.
        if (userMarker != null) {
            userMarker.remove();
        }
        Log.e("LatLng:", "Lat: " + lat + " Lng: " + lng);
        LatLng myPosition = new LatLng(lat, lng);
        // Animates the camera to the point at zoom level 12 instead of jumping there.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myPosition, 12));
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(lat, lng));
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)).title("موقعك");
        // The returned marker is kept so onFinish can read its position and the next call can
        // remove it.
        userMarker = googleMap.addMarker(options);
    }
}
