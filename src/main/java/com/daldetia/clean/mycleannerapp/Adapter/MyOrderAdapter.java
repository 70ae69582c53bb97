/*
 * Shows the user's orders as RecyclerView rows. Each row has a code, price, name and date, five
 * progress icons and a details button. onBindViewHolder picks English or Arabic texts from the
 * stored language setting and passes the order's shipping status to setImageByShipping, which sets
 * the icons. It also sets a click listener that opens OrderDetailsActivity with the order. Binding
 * and the click handler both use globalPrefrencies and context2, which only the Context-and-list
 * constructor sets.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.OrderDetailsActivity;
import com.daldetia.clean.mycleannerapp.Models.OrdersResponse;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {


    /**
     * Shared with the caller when passed in. The details click clears it, which empties the
     * caller's list as well.
     */
    List<OrdersResponse> ordersResponses = new ArrayList<>();
    Context context;
    Context context2;
    GlobalReferences globalPrefrencies;


    public MyOrderAdapter(Context context) {
        this.context = context;
        ordersResponses = new ArrayList<>();
        notifyDataSetChanged();
    }


    /**
     * Sets the fields that onBindViewHolder and the details click depend on: context2 for starting
     * the activity and globalPrefrencies for the language choice.
     */
    public MyOrderAdapter(Context context2, List<OrdersResponse> ordersResponses) {
        this.context2 = context2;
        this.ordersResponses = ordersResponses;
        globalPrefrencies = new GlobalReferences(this.context2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myorder_shop_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrdersResponse ordersResponse = ordersResponses.get(position);

        // Only the exact value "en" selects the English texts; any other language value falls
        // through to the Arabic branch.
        if (globalPrefrencies.getLanguage().equals("en")) {
            holder.textViewState.setText("Demand in preparation phase");
            // The order ID is appended after a dash separator, so ID 17 shows "Order code
            // -----17".
            holder.titleTv.setText("Order code " + "-----" + ordersResponse.getId());
            // The total price is concatenated with a currency suffix, so 120 shows "120 RS ".
            holder.priceTv.setText(ordersResponse.getTotalPrice() + " RS ");
            holder.detailsBtn.setText("Details");
            holder.cancelReqBtn.setText("Cancel Request");
        } else {
            holder.textViewState.setText("الطلب في مرحلة التحضير");
            holder.titleTv.setText("كود الطلب " + "-----" + ordersResponse.getId());
            holder.priceTv.setText(ordersResponse.getTotalPrice() + " ريال ");
            holder.detailsBtn.setText("التفاصيل");
            holder.cancelReqBtn.setText("");
        }
        // Concatenating with "" turns any value into text, and a null name shows as "null".
        holder.orderNameTv.setText("" + ordersResponse.getName());
        holder.orderDateTv.setText(ordersResponse.getDate());


        // The shipping status decides which progress icons are shown as active.
        setImageByShipping(ordersResponse.getShipping() ,holder);

        // A new listener is set on every bind, so a recycled holder opens the order it currently
        // shows. The listener captures the final ordersResponse.
        holder.detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context2, OrderDetailsActivity.class);
                // For this putExtra overload to resolve, OrdersResponse must be Serializable or
                // Parcelable.
                intent.putExtra("order", ordersResponse);
                // The order is already in the intent, so clearing the list and notifying empties
                // this screen's rows without affecting what the details screen receives.
                ordersResponses.clear();
                notifyDataSetChanged();
                context2.startActivity(intent);
            }
        });

    }

    /**
     * Status n from "0" to "4" shows icons 0..n with the active ic_state images and the rest with
     * the ic_h_ variants. For example, "2" gives three active icons and two ic_h_ icons. Any other
     * string matches no case and leaves the icons as they were, which may be the previous order's
     * icons on a recycled holder. A null shipping value throws NullPointerException at the switch.
     */
    private void setImageByShipping(String shipping, ViewHolder holder) {
        switch (shipping) {
            case "0":
                holder.img_state0.setImageResource(R.mipmap.ic_state1);
                holder.img_state1.setImageResource(R.mipmap.ic_h_state2);
                holder.img_state2.setImageResource(R.mipmap.ic_h_state3);
                holder.img_state3.setImageResource(R.mipmap.ic_h_state4);
                holder.img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "1":
                holder.img_state0.setImageResource(R.mipmap.ic_state1);
                holder.img_state1.setImageResource(R.mipmap.ic_state2);
                holder.img_state2.setImageResource(R.mipmap.ic_h_state3);
                holder.img_state3.setImageResource(R.mipmap.ic_h_state4);
                holder.img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "2":
                holder.img_state0.setImageResource(R.mipmap.ic_state1);
                holder.img_state1.setImageResource(R.mipmap.ic_state2);
                holder.img_state2.setImageResource(R.mipmap.ic_state3);
                holder.img_state3.setImageResource(R.mipmap.ic_h_state4);
                holder.img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "3":
                holder.img_state0.setImageResource(R.mipmap.ic_state1);
                holder.img_state1.setImageResource(R.mipmap.ic_state2);
                holder.img_state2.setImageResource(R.mipmap.ic_state3);
                holder.img_state3.setImageResource(R.mipmap.ic_state4);
                holder.img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "4":
                holder.img_state0.setImageResource(R.mipmap.ic_state1);
                holder.img_state1.setImageResource(R.mipmap.ic_state2);
                holder.img_state2.setImageResource(R.mipmap.ic_state3);
                holder.img_state3.setImageResource(R.mipmap.ic_state4);
                holder.img_state4.setImageResource(R.mipmap.ic_state5);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 after a details click has cleared the list.
        return ordersResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.orderDateTv)
        TextView orderDateTv;
        @BindView(R.id.orderNameTv)
        TextView orderNameTv;
        @BindView(R.id.detailsBtn)
        AppCompatButton detailsBtn;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        View view;


        /**
         * The fields below are not annotated. The constructor fills them with findViewById.
         */
        TextView textViewState;
        ImageView img_state0;
        ImageView img_state1;
        ImageView img_state2;
        ImageView img_state3;
        ImageView img_state4;
        AppCompatButton cancelReqBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;

            // findViewById returns null if an ID is missing from the row layout, and the failure
            // only shows when onBindViewHolder uses that view.
            textViewState = (TextView) view.findViewById(R.id.statesRequestTv);
            img_state0 = (ImageView) view.findViewById(R.id.id_img_state0);
            img_state1 = (ImageView) view.findViewById(R.id.id_img_state1);
            img_state2 = (ImageView) view.findViewById(R.id.id_img_state2);
            img_state3 = (ImageView) view.findViewById(R.id.id_img_state3);
            img_state4 = (ImageView) view.findViewById(R.id.id_img_state4);
            cancelReqBtn = (AppCompatButton) view.findViewById(R.id.cancelReqBtn);


        }


    }
}
