/*
 * onCreateView finds the list and the empty message and gives the list its layout manager and
 * animator; each onResume then fetches the orders with the bearer token. The answer picks the
 * adapter by the stored access value and shows or hides emptyTv.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldetia.clean.mycleannerapp.Adapter.MyOrderAdapter;
import com.daldetia.clean.mycleannerapp.Adapter.MyOrderAdapterUser;
import com.daldetia.clean.mycleannerapp.Models.OrdersResponse;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's orders, fetched on every resume: MyOrderAdapterUser for a customer (access "0"),
 * MyOrderAdapter for a store owner. A message shows in place of an empty list.
 */
public class MyOreders extends Fragment {
    RecyclerView ordersRv;
    TextView emptyTv;
    GlobalReferences globalReferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        ordersRv = view.findViewById(R.id.ordersRv);
        emptyTv = view.findViewById(R.id.emptyTv);
        // Set once per view; each fetch only swaps the adapter.
        ordersRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ordersRv.setItemAnimator(new DefaultItemAnimator());
        globalReferences = new GlobalReferences(getContext());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume, so a stage changed in OrderDetailsActivity shows on return.
        onGetOrders();
    }

    public void onGetOrders() {
        // The token comes from GlobalReferences and goes out as a bearer header.
        RetroWeb.getClient().create(ServiceApi.class).getUserOrders("Bearer " + globalReferences.getUserApiToken())
                .enqueue(new Callback<List<OrdersResponse>>() {
                    @Override
                    public void onResponse(Call<List<OrdersResponse>> call, Response<List<OrdersResponse>> response) {
                        // A null body leaves the last shown list and emptyTv as they were.
                        if (response.body() == null) {
                            return;
                        }
                        try {
                            // matches needs the whole string to be "0"; "1", "00" or anything else
                            // gets MyOrderAdapter. A null access throws inside the try and is only
                            // logged.
                            if (globalReferences.getUserAccess().matches("0")) {
                                ordersRv.setAdapter(new MyOrderAdapterUser(getContext(), response.body()));
                            } else {
                                ordersRv.setAdapter(new MyOrderAdapter(getContext(), response.body()));
                            }
                            // An empty list still gets an adapter, so the rows clear and the
                            // message shows in their place.
                            if (response.body().isEmpty()) {
                                if (!globalReferences.getLanguage().equals("en")) {
                                    emptyTv.setText("عفوا ,لا توجد طلبات");
                                } else {
                                    emptyTv.setText("Sorry ,orders not found");
                                }
                                emptyTv.setVisibility(View.VISIBLE);
                            } else {
                                // Hidden again when orders come back after an earlier empty
                                // answer.
                                emptyTv.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Logged under a fixed text, without the exception's details.
                            Log.i("exception", "orders");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<OrdersResponse>> call, Throwable t) {
                        // A failed request is only logged; the list keeps its earlier content.
                        Log.i("getOrdersError", t.toString());
                    }
                });
    }
}
