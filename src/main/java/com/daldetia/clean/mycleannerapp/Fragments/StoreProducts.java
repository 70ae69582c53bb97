/*
 * Lists a store's products in a two-column grid. onCreateView binds the views and starts
 * onGetShopProduct, whose Retrofit callback builds the adapter, layout manager and spacing. It
 * also shows a localized message when the list is empty. The store id is read from
 * StoreDetailsActivity's static field when the request is built. ListHasCountNotZero and contains
 * merge products that carry a count into CartActivity's static cart list. They share the fields
 * index and searchIndex, so the position contains finds must be read right after it returns.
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

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Adapter.ProductAdapter;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreProducts extends Fragment {
    Unbinder unbinder;
    GlobalReferences globalReferences;

    ProductAdapter mAdapter;
    /**
     * Starts empty and is replaced by the server's list when a response with a body arrives.
     */
    List<ShopProducts> productsList;
    @BindView(R.id.productsRv)
    RecyclerView productsRv;
    @BindView(R.id.noProductTv)
    TextView noProductTv;
    /**
     * index and searchIndex are loop counters kept as fields; searchIndex is how contains reports
     * the match position to ListHasCountNotZero.
     */
    int subcategoriesId, index, searchIndex ;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        View view = inflater.inflate(R.layout.store_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        globalReferences = new GlobalReferences(getContext());
        productsList = new ArrayList<>();
        // The request runs on every view creation, so rebuilding the view of the retained instance
        // fetches the products again.
        onGetShopProduct();
        setRetainInstance(true);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, productsRv and noProductTv are null, and a network response that arrives
        // later finds them that way.
        unbinder.unbind();
    }

    public void onGetShopProduct(){
        // For example, storeId 12 gives Urls.ENDPOINT + "shopproduct/12".
        String endPoints =  "shopproduct/" + StoreDetailsActivity.storeId;
        String URL = Urls.ENDPOINT + endPoints;
        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        Call<List<ShopProducts>> call = service.getShopsProducts(URL);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so they may touch views.
        call.enqueue(new Callback<List<ShopProducts>>() {
            @Override
            public void onResponse(Call<List<ShopProducts>> call, Response<List<ShopProducts>> response) {

                   // A response with no body, such as an error status, leaves the grid and the
                   // message as they were.
                   if (response.body() != null){
                       productsList = response.body();
                       mAdapter = new ProductAdapter(getContext(), response.body());
                       try {
                           // The span count 2 is also passed to the spacing decoration below.
                           RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext() , 2);
                           productsRv.setLayoutManager(mLayoutManager);
                           // 8dp converted to pixels for this screen; at density 2 that is 16px.
                           int spacingInPixels = dpToPx(8);
                           productsRv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true));
                           productsRv.setItemAnimator(new DefaultItemAnimator());
                           productsRv.setAdapter(mAdapter);
                           productsRv.setNestedScrollingEnabled(false);

                           // The adapter is set even for an empty list; only the message tells the
                           // user there is nothing.
                           if (response.body().isEmpty()){
                               if (!globalReferences.getLanguage().equals("en")){
                                       noProductTv.setText("عفوا , لا توجد منتجات");
                               }else {
                                       noProductTv.setText("sorry , no Products");
                               }
                               noProductTv.setVisibility(View.VISIBLE);
                           }else {
                               noProductTv.setVisibility(View.GONE);
                           }
                       }catch (Exception e){
                           // Any exception in the setup is logged and dropped. One example is a
                           // NullPointerException when the response lands after onDestroyView has
                           // cleared productsRv.
                           Log.i("layoutManager", "storeProducts");

                       }
                   }

            }

            // A network failure shows nothing, so the grid stays empty with no message.
            @Override
            public void onFailure(Call<List<ShopProducts>> call, Throwable t) {

            }
        });
    }

    /**
     * applyDimension multiplies dp by the display density, and Math.round gives whole pixels; 8dp
     * at density 1.5 becomes 12.
     */
    private int dpToPx(int dp) {
        Resources r = null;
        try {
            // getResources throws when the fragment is not attached to a context; that case is
            // logged here.
            r =getResources() ;
        }catch (Exception e){
            Log.i("exception", "storeProduct");

        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    // Adds products with a non-zero count to the cart, or updates the count of those already there.
    public void ListHasCountNotZero(List<ShopProducts> shopProductsList) {
        // Example: the cart holds ids [3, 7], and the input has id 7 with count 2 and id 9 with
        // count 1. Id 7 sets cart[1]'s count to 2, and id 9 is appended, giving [3, 7, 9].
        for (index = 0; index < shopProductsList.size(); index++) {
            // Products with count 0 are skipped, so a cart entry with the same id keeps its old
            // count.
            if (shopProductsList.get(index).getProductCount() != 0) {
                if (!contains(CartActivity.shopProductsList, shopProductsList.get(index).getId())) {
                    // The product object itself goes into the cart list.
                    CartActivity.shopProductsList.add(shopProductsList.get(index));
                } else {
                    // contains() leaves searchIndex at the matching cart item
                    CartActivity.shopProductsList.get(searchIndex).setProductCount(shopProductsList.get(index).getProductCount());
                }
            }
        }
    }

    /**
     * Compares getId() against productId and stops at the first match, leaving searchIndex there,
     * or at list.size() when nothing matches.
     */
    boolean contains(List<ShopProducts> list, int productId) {
        boolean containing = false;
        for (searchIndex = 0; searchIndex < list.size(); searchIndex++) {
            if (list.get(searchIndex).getId() == productId) {
                containing = true;
                break;
            }
        }

        return containing;
    }
}
