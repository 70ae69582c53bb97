/*
 * Shows the image whose URL comes in the "image" intent extra across the whole screen, hiding the
 * status bar and the action bar, and loads it with Glide.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.daldetia.clean.mycleannerapp.R;
import com.bumptech.glide.Glide;

public class FullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));



        ImageView imageView = (ImageView) findViewById(R.id.imageView);

        Intent intent = getIntent();
        // Before Jelly Bean the status bar is hidden with a window flag; later versions hide it
        // through the decor view's system UI visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        String url = intent.getStringExtra("image");
        // Glide is given the application context, so the load is tied to the application's
        // lifecycle rather than this activity's.
        Glide.with(getApplicationContext())
                .load(url)
                .into(imageView);
    }
}
