/*
 * Runs a four-page onboarding pager with a circle indicator and a next button. A welcome state of
 * "1" is persisted on first display, and any launch that finds it sends the user straight to
 * MainActivity. The next button advances one page, and on the last page it opens MainActivity and
 * finishes.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Adapter.ViewPagerAdapter;
import com.daldetia.clean.mycleannerapp.Fragments.Screen1;
import com.daldetia.clean.mycleannerapp.Fragments.Screen2;
import com.daldetia.clean.mycleannerapp.Fragments.Screen3;
import com.daldetia.clean.mycleannerapp.Fragments.Screen4;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WelcomeActivity extends AppCompatActivity {
    @BindView(R.id.nextBtn)
    ImageView nextBtn;
    GlobalReferences globalReferences;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_welcome);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);
        globalReferences = new GlobalReferences(this);
        // matches("1") succeeds only when the stored value is exactly "1".
        if (globalReferences.getWelcomeState().matches("1")) {
            // finish only schedules the close; the rest of onCreate still runs after MainActivity
            // is started.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }

        // Below Jelly Bean the fullscreen window flag hides the status bar; newer versions use the
        // system UI visibility flag on the decor view instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            // Hide the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // Remember that you should never show the action bar if the
        // status bar is hidden, so hide that too if necessary.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Written on the first display, so the check above redirects every later launch.
        globalReferences.storeWelcomeState("1");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new Screen1(), "screen1");
        viewPagerAdapter.addFragment(new Screen2(), "screen2");
        viewPagerAdapter.addFragment(new Screen3(), "screen3");
        viewPagerAdapter.addFragment(new Screen4(), "screen4");
        viewPager.setAdapter(viewPagerAdapter);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.nextBtn)
    public void next() {
        // Index 3 is the fourth and last of the four pages added below.
        if (viewPager.getCurrentItem() == 3) {
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        // On the last page this asks for index 4; ViewPager clamps it to the last valid page while
        // the activity finishes.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

}
