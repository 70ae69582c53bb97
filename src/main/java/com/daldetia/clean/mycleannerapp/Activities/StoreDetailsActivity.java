/*
 * Shows one shop's details and lets the user dial its phone or open its image full screen.
 * onCreate reads the "access" and "storeModel" extras from the launching intent and starts an
 * asynchronous fetch of the shop by id. It then builds the tab pages, whose set and labels depend
 * on access and on the stored language. The network callback fills the header views and the public
 * static fields (body, website, allWeeks, friday, latDouble, LngDouble), which stay null until a
 * response with a body arrives. The image path that fullScreen forwards is also set only by that
 * callback.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Adapter.ViewPagerAdapter;
import com.daldetia.clean.mycleannerapp.Fragments.StorePreef;
import com.daldetia.clean.mycleannerapp.Fragments.StoreProducts;
import com.daldetia.clean.mycleannerapp.Fragments.StoreRate;
import com.daldetia.clean.mycleannerapp.Fragments.StoreServices;
import com.daldetia.clean.mycleannerapp.Models.StoreModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.Marker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreDetailsActivity extends AppCompatActivity {
    public static String body;
    public static String website;
    /**
     * Static typeface shared by changeTabsFont; it is created in onCreate before the tabs are
     * restyled.
     */
    static Typeface tf;
    public static String allWeeks;
public static Double latDouble;
    public static Double LngDouble;
    public static String friday;
    TextView textViewPhoneNumber;
    /**
     * An access of 1 adds the Services tab; any other value, including the default 2 when the
     * extra is absent, leaves it out.
     */
    int access;
    /**
     * Defaults to 0 when the intent has no "storeModel" extra, so the request then asks for
     * "shops/0".
     */
    public static  int storeId;
    ViewPagerAdapter adapter;
    @BindView(R.id.addressTv)
    TextView addressTv;
    String fontPath;
    TextView phone_tv;
    @BindView(R.id.tabLo)
    TabLayout tabLayout;
    @BindView(R.id.storIV)
    ImageView storIV;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Full image URL, null until a fetch succeeds; tapping the image before then passes a null
     * "image" extra.
     */
    String image;
    @BindView(R.id.viewPager_id)
    ViewPager viewPager;
    GlobalReferences globalReferences;
    Intent intent;
    Marker myMarker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        setContentView(R.layout.activity_store_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must come after setContentView because views are looked up in the inflated
        // layout, and a missing required id throws.
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);
        phone_tv = (TextView) findViewById(R.id.phone_tv);
        globalReferences = new GlobalReferences(this);
        intent = getIntent();
        textViewPhoneNumber = (TextView) findViewById(R.id.phoneNumTv);
        access = intent.getIntExtra("access", 2);
        storeId = intent.getIntExtra("storeModel", 0);
        // The request starts before the tabs are built, but Retrofit delivers onResponse later on
        // the main thread, so the views bound above are already in place.
        getStoreDetails(storeId);

        fontPath = "fonts/cairo_regular.ttf";
        // Must be created before changeTabsFont runs, or the tab labels would get a null typeface.
        tf = Typeface.createFromAsset(getAssets(), fontPath);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        CollapsingToolbarLayout toolBarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        toolBarLayout.setTitle(" ");
        Log.e("xxxxxx", access + "");
        // Any stored language other than "en" gets the Arabic labels.
        if (!globalReferences.getLanguage().equals("en")) {
            phone_tv.setText("رقم الهاتف");
            // With access 1 the pages are Services, Products, About, Rates (four tabs); otherwise
            // there are three, starting at Products.
            if (access == 1) {
                adapter.addFragment(new StoreServices(), "الخدمات");
                adapter.addFragment(new StoreProducts(), "المنتجات");
                adapter.addFragment(new StorePreef(), "نبذة");
                adapter.addFragment(new StoreRate(), "التقييمات");

            } else {
                adapter.addFragment(new StoreProducts(), "المنتجات");
                adapter.addFragment(new StorePreef(), "نبذة");
                adapter.addFragment(new StoreRate(), "التقييمات");


            }
        } else {
            phone_tv.setText("phone number");
            if (access == 1) {
                adapter.addFragment(new StoreServices(), "Services");
                adapter.addFragment(new StoreProducts(), "Products");
                adapter.addFragment(new StorePreef(), "About");
                adapter.addFragment(new StoreRate(), "Rates");
            } else {
                adapter.addFragment(new StoreProducts(), "Products");
                adapter.addFragment(new StorePreef(), "About");
                adapter.addFragment(new StoreRate(), "Rates");
            }

        }
        // setupWithViewPager, which follows, creates one tab per adapter page from its title, so
        // the adapter has to be set first.
        viewPager.setAdapter(adapter);


        //Set the ViewPager with the TabLayout
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setHovered(true);
        // Runs after setupWithViewPager because the tab views it restyles exist only then.
        changeTabsFont();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Utils.setLocale(StoreDetailsActivity.this,
                    globalReferences.getLanguage());
        }
    }

    private void getStoreDetails(int storeId) {
        // For example, a storeId of 12 requests Urls.ENDPOINT + "shops/12".
        String url = Urls.ENDPOINT + "shops/" + storeId;
        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        Call<StoreModel> storeModelCall = service.getShopDetails(url);
        storeModelCall.enqueue(new Callback<StoreModel>() {
            @Override
            public void onResponse(Call<StoreModel> call, Response<StoreModel> response) {
                // Retrofit gives a null body for non-success responses; returning here leaves the
                // views and static fields unchanged.
                if (response.body() == null) {
                    return;
                }

                latDouble = Double.parseDouble(response.body().getLat());

                LngDouble = Double.parseDouble(response.body().getLng());


                // Title, address, phone, hours and description are set in the user's language.
                // Website and image below are set for every language.
                if (!globalReferences.getLanguage().equals("en")) {
                    allWeeks = response.body().getAllWeekAr();
                    friday = response.body().getFridayAr();
                    body = response.body().getAboutAr();
                    titleTv.setText(response.body().getNameAr());
                    addressTv.setText(response.body().getAddressAr());
                    // The phone number has no language variant, so both branches set the same
                    // value.
                    textViewPhoneNumber.setText(response.body().getShop_phone());
                } else {
                    allWeeks = response.body().getAllWeekEn();
                    friday = response.body().getFridayEn();
                    body = response.body().getAboutEn();
                    titleTv.setText(response.body().getNameEn());
                    addressTv.setText(response.body().getAddressEn());
                    textViewPhoneNumber.setText(response.body().getShop_phone());
                }
                website = response.body().getWebsite();
                // Stored for fullScreen; Glide loads the same URL into the header image using the
                // application context.
                image = Urls.user_imagedPath + response.body().getImage();
                Glide.with(getApplicationContext()).load(Urls.user_imagedPath + response.body().getImage()).into(storIV);
                // The dial listener is attached only after a successful fetch, so tapping the
                // number before then does nothing.
                textViewPhoneNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Uri uri = Uri.parse("tel:"+( textViewPhoneNumber.getText()));
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(intent);
                    }

                });
            }

            @Override
            public void onFailure(Call<StoreModel> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; the call to super still runs afterwards.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views as they are
        // inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void changeTabsFont() {

        // Relies on TabLayout's layout: its first child is the strip that holds one ViewGroup per
        // tab, and every TextView inside each tab gets tf.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf);
                }
            }
        }
    }

    @OnClick(R.id.storIV)
    public void fullScreen() {
        Intent intent = new Intent(getApplicationContext(), FullScreenActivity.class);
        intent.putExtra("image", image);
        startActivity(intent);

    }


}
