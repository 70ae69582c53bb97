/*
 * Opening the view finds the grid and starts a request for the shop categories without a token;
 * all grid setup waits for the answer. The adapter gets the host activity as its CategoryToShops,
 * and onAttach takes the same activity as ToolbarTitleInterface, so the host must implement both.
 * onResume sets the toolbar title in the current language.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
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

import com.daldetia.clean.mycleannerapp.Adapter.CategoryAdapter;
import com.daldetia.clean.mycleannerapp.Models.CategoryModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.CategoryToShops;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Home screen: the shop categories in a two-column grid. A tap opens that category's shops through
 * the host's CategoryToShops.
 */
public class MainFragment extends Fragment {
    RecyclerView categoriesRv;
    GlobalReferences globalReferences;
    ToolbarTitleInterface toolbarTitleInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        categoriesRv = view.findViewById(R.id.categoriesRv);
        globalReferences = new GlobalReferences(getContext());
        // The RecyclerView has no layout manager or adapter until this request answers.
        onGetCategories();
        // Keeps the instance across configuration changes; the view and the request are still made
        // again in each onCreateView.
        setRetainInstance(true);
        return view;
    }

    public void onGetCategories() {
        RetroWeb.getClient().create(ServiceApi.class).onGetShopCategories()
                .enqueue(new Callback<List<CategoryModel>>() {
                    @Override
                    public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                        // A null body leaves the grid empty; nothing is retried.
                        if (response.body() == null) {
                            return;
                        }
                        // Any exception here, such as ClassCastException when the host is not a
                        // CategoryToShops, is only logged and leaves the grid unset.
                        try {
                            // Two columns, matching the span count given to
                            // GridSpacingItemDecoration below.
                            categoriesRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            // Added on each answer; onGetCategories runs once per created view, so
                            // each view gets one decoration.
                            categoriesRv.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(8), true));
                            categoriesRv.setItemAnimator(new DefaultItemAnimator());
                            categoriesRv.setAdapter(new CategoryAdapter(getContext(), response.body(), (CategoryToShops) getActivity()));
                        } catch (Exception e) {
                            Log.i("exception", "mainCategories");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                        // Failures are only logged; the grid stays empty.
                        Log.i("categoriesError", t.toString());
                    }
                });
    }

    /**
     * Converts dp to whole pixels with the screen density: 8 dp is 16 px at density 2.0 and 21 px
     * at 2.625, and 3 dp at 1.5 gives 4.5, which Math.round makes 5.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any language but "en" gets the Arabic title.
        if (!globalReferences.getLanguage().equals("en")) {
            toolbarTitleInterface.setTitle("الرئيسية");
        } else {
            toolbarTitleInterface.setTitle("Main");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
    }
}
