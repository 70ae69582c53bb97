/*
 * Shows a store's services in a two-column grid. After binding its views, it asks the server for
 * the services of the store whose id is held by StoreDetailsActivity, and it fills the
 * RecyclerView when the asynchronous Retrofit reply arrives. That reply can come after the view
 * has been torn down, which is why the grid setup sits inside a try. A message view, worded in
 * English or Arabic according to the stored language, is shown only when the returned list is
 * empty.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Adapter.ServiceAdapter;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreServices extends Fragment {
    @BindView(R.id.productsRv)
    RecyclerView productsRv;
    @BindView(R.id.noProductTv)
    TextView noProductTv;
    /**
     * Created in onCreateView and read inside the response callback to get the language code.
     */
    GlobalReferences globalReferences;
    int subcategoriesId;
    ServiceAdapter mAdapter;
    /**
     * Holds the ButterKnife binding so that onDestroyView can clear productsRv and noProductTv.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.store_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        globalReferences = new GlobalReferences(getContext());
        // Called only after binding and globalReferences are in place, because the response
        // callback uses both.
        onGetShopServices();
        // A retained instance survives activity recreation, but onCreateView still runs again, so
        // a new request is sent each time the view is rebuilt.
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping the context lets Calligraphy apply custom fonts to views inflated through it.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. A response that arrives afterwards finds productsRv null, and
        // the resulting exception is caught and logged in the callback.
        unbinder.unbind();
    }

    public void onGetShopServices() {
        // Example: with storeId 15 the URL is Urls.ENDPOINT + "shopservice/15". The complete URL
        // is handed to the API method rather than a relative path.
        String url = Urls.ENDPOINT + "shopservice/" + StoreDetailsActivity.storeId;
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        serviceApi.getShopsServices(url).enqueue(new Callback<List<mShopServiceModel>>() {
            @Override
            public void onResponse(Call<List<mShopServiceModel>> call, Response<List<mShopServiceModel>> response) {
                // A null body, as Retrofit returns for an error status, leaves both the grid and
                // the message untouched.
                if (response.body() != null) {
                    // Re-serialises the parsed list with Gson purely so it can be logged.
                    Log.d("sdsdsdsdsd",new Gson().toJson(response.body()));

                    // The adapter is built outside the try, using the fragment's context, and
                    // getContext returns null once the fragment is detached.
                    mAdapter = new ServiceAdapter(getContext(), response.body());
                    // Any exception in this block is logged and the remaining steps are skipped.
                    try {
                        GridLayoutManager mgr = new GridLayoutManager(getContext(),2);
                        productsRv.setLayoutManager(mgr);
                        // The decoration is given the same column count, 2, as the layout manager.
                        // dpToPx(8) turns the 8 dp spacing into pixels, for example 16 px at
                        // density 2.0.
                        productsRv.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(8), true));
                        productsRv.setItemAnimator(new DefaultItemAnimator());
                        productsRv.setAdapter(mAdapter);
                        productsRv.setNestedScrollingEnabled(true);
                        // Any language code other than "en" gets the Arabic text.
                        if(globalReferences.getLanguage().equals("en")){
                            noProductTv.setText("sorry , no Services");
                        }else {
                            noProductTv.setText("عفوا لاتوجد خدمات");
                        }
                        // The text is set first; only its visibility depends on whether the list
                        // is empty.
                        if (response.body().isEmpty()) {
                            noProductTv.setVisibility(View.VISIBLE);
                        } else {
                            noProductTv.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.i("storeServicesError", e.toString());
                    }

                }


            }

            @Override
            public void onFailure(Call<List<mShopServiceModel>> call, Throwable t) {

            }
        });
    }


    /**
     * The result is rounded to the nearest pixel: 8 dp becomes 12 px at density 1.5 and 21 px at
     * density 2.625.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }



}
