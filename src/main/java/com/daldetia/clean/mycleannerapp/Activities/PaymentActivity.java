/*
 * Hosts a payment flow in one frame: on first creation it shows a LocationFragment there, and
 * loadFragment later swaps in other fragments with back-stack entries. The "type" extra selects
 * which model extra is read, and the type and model are kept in static fields, readable by class
 * name while the process lives. The toolbar title is set in English or Arabic from the stored
 * language.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Fragments.LocationFragment;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PaymentActivity extends AppCompatActivity {

    TextView toolbarText;
    @BindView(R.id.framlayout)
    FrameLayout frameLayout;
    @BindView(R.id.mainLo)
    LinearLayout mainLo;
    Intent intent;
    /**
     * Static, so a value outlives this activity instance and is overwritten by the next launch.
     */
    public static String PaymentType;
    /**
     * Set only when the type is "service"; for other types it keeps whatever an earlier launch
     * stored.
     */
    public static ShopProducts shopProducts;
    /**
     * Set only when the type is "serviceShop"; otherwise it keeps its earlier value.
     */
    public static mShopServiceModel shopService;
    GlobalReferences globalReferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_payment);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        globalReferences = new GlobalReferences(this);
        toolbarText = (TextView) findViewById(R.id.toolbar_title);
        ButterKnife.bind(this);

        // Only on a fresh start; after recreation the fragment manager restores the frame's
        // fragment itself, so replacing again would discard it.
        if (savedInstanceState == null) {
            LocationFragment fragment = new LocationFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.framlayout, fragment);
            transaction.commit();
        }

        intent = getIntent();
        // Callers must supply "type"; matches compares the whole string against a pattern, which
        // for these plain words acts as equality.
        PaymentType = intent.getStringExtra("type");
        if (PaymentType.matches("service")) {
            shopProducts = (ShopProducts) intent.getSerializableExtra("model");
        } else if (PaymentType.matches("serviceShop")) {
            shopService = (mShopServiceModel) intent.getSerializableExtra("model");
        }

        if (!globalReferences.getLanguage().equals("en")) {
            toolbarText.setText("الدفع");
        } else {
            toolbarText.setText("Pay");
        }

        try {
            // Any exception from setupUI on mainLo is logged and ignored, so the screen still
            // opens.
            Utils.setupUI(mainLo, PaymentActivity.this);
        } catch (Exception e) {
            Log.i("HideKeyException", "Payment");
        }
    }

    public void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.framlayout, fragment);
        // Each swap gets a back-stack entry, so Back returns to the fragment shown before it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
