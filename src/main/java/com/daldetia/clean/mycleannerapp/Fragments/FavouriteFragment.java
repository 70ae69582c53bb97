/*
 * Shows the list returned by the getLikes request in a vertical list. onCreateView inflates the
 * layout, binds favoutitRv and emptyFavTv, and creates the GlobalReferences that supplies the
 * language and the API token. fetchFavourites then sends the request through Retrofit. On a
 * response it builds the adapter, attaches it to the list and shows or hides the empty message; on
 * failure it shows a toast. Both callbacks check favoutitRv for null because onDestroyView unbinds
 * the views and a reply may arrive after the view is gone.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Adapter.MyFavouritesAdapter;
import com.daldetia.clean.mycleannerapp.Models.MyFavourites;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class FavouriteFragment extends Fragment {

    Unbinder unbinder;
    /**
     * Assigned in onCreateView; fetchFavourites reads it, so it must not run before the view is
     * created.
     */
    GlobalReferences globalPrefrencies;

    @BindView(R.id.favoutitRv)
    RecyclerView favoutitRv;
    MyFavouritesAdapter mAdapter;

    @BindView(R.id.emptyFavTv)
    TextView emptyFavTv;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.favourite_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);
        globalPrefrencies = new GlobalReferences(getContext());

        // Keeps this fragment object, and its fields, across configuration changes.
        setRetainInstance(true);
        return view;
    }

    public void fetchFavourites() {
        // The value passed is the stored API token prefixed with "Bearer ".
        Call<List<MyFavourites>> call = RetroWeb.getClient().create(ServiceApi.class)
                .getLikes( "Bearer " +  globalPrefrencies.getUserApiToken());
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, so the views can be changed there.
        call.enqueue( new Callback<List<MyFavourites>>() {
            @Override
            public void onResponse( Call<List<MyFavourites>> call, Response<List<MyFavourites>> response ) {
                // With a null body, or once the view is gone, the list and the empty message are
                // left as they were.
                if(response.body() != null && favoutitRv != null) {
                    // A new adapter is built on every successful response, replacing any earlier
                    // one.
                    mAdapter = new MyFavouritesAdapter(getContext(), response.body());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getContext());
                    favoutitRv.setLayoutManager(linearLayoutManager);
                    favoutitRv.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(8), true));
                    favoutitRv.setItemAnimator(new DefaultItemAnimator());
                    favoutitRv.setAdapter(mAdapter);
                    favoutitRv.setNestedScrollingEnabled(false);
                    mAdapter.notifyDataSetChanged();

                    // An empty list still gets its adapter, so no rows show and emptyFavTv becomes
                    // visible.
                    if (response.body().isEmpty() ) {
                        emptyFavTv.setVisibility(View.VISIBLE);
                    }else {
                        emptyFavTv.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure( Call<List<MyFavourites>> call, Throwable t ) {
                // The toast is skipped once the view is unbound; its text follows the same
                // language rule, with "en" giving English.
                if (favoutitRv != null) {
                    Toast.makeText(getContext(), !globalPrefrencies.getLanguage().equals("en") ? "حدث خطا ما يرجى المحاوله فيما بعد" : "Something went wrong please try later", Toast.LENGTH_LONG).show();
                }
            }
        } );
    }

    /**
     * The dp value is multiplied by the screen density and rounded, so 8 dp at density 3.0 becomes
     * 24 px.
     */
    private int dpToPx( int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onAttach( Context newBase ) {
        super.onAttach(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the favoutitRv checks in the network callbacks keep them from touching
        // a finished view.
        unbinder.unbind();
    }

}
