// Stand-in for Google Maps' MapView: no renderer; a plain background with the marker icons, taps projected linearly around the camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapView extends FrameLayout {

    final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(229, 227, 223));
        setWillNotDraw(false);
    }

    // No renderer to start, resume or release.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    // View.post runs the callback once the view is attached.
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** Degrees per pixel: the world is 256 dp wide at zoom 0 and doubles with each zoom level. */
    private double degreesPerPixel() {
        return 360 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MarkerOptions marker : map.markers) {
            Bitmap icon = marker.getIcon().getBitmap(getResources());
            float x = (float) (getWidth() / 2 + (marker.getPosition().longitude - map.target.longitude) / degreesPerPixel());
            float y = (float) (getHeight() / 2 - (marker.getPosition().latitude - map.target.latitude) / degreesPerPixel());
            canvas.drawBitmap(icon, x - icon.getWidth() / 2, y - icon.getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(new LatLng(
                    map.target.latitude - (event.getY() - getHeight() / 2) * degreesPerPixel(),
                    map.target.longitude + (event.getX() - getWidth() / 2) * degreesPerPixel()));
        }
        return true;
    }
}
