/*
 * Shows a user's orders in a RecyclerView, one myorder_user_row per OrdersResponse, with captions
 * in Arabic or English chosen from the stored language. onCreateViewHolder inflates the row. The
 * ViewHolder wires its views through ButterKnife plus two findViewById calls. onBindViewHolder
 * fills those views and hooks the details button to open OrderDetailsActivity with that order. The
 * list is held by reference, so getItemCount follows whatever the caller puts in it.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.OrderDetailsActivity;
import com.daldetia.clean.mycleannerapp.Models.OrdersResponse;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapterUser extends RecyclerView.Adapter<MyOrderAdapterUser.ViewHolder> {
    Context context2;
    AppCompatActivity context;
    GlobalReferences globalPrefrencies;
    List<OrdersResponse> ordersResponses = new ArrayList<>();


    /**
     * Only this constructor sets context2 and globalPrefrencies, which onBindViewHolder and the
     * details click both read.
     */
    public MyOrderAdapterUser(Context context, List<OrdersResponse> ordersResponses) {
        this.context2 = context;
        this.ordersResponses = ordersResponses;
        globalPrefrencies=new GlobalReferences(context2);
    }

    /**
     * Starts with an empty list and sets only context.
     */
    public MyOrderAdapterUser(AppCompatActivity activity) {
        context = activity;
        ordersResponses = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public MyOrderAdapterUser.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.myorder_user_row, parent, false);

        return new MyOrderAdapterUser.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final MyOrderAdapterUser.ViewHolder holder, int position) {
        // position indexes ordersResponses directly, so this throws IndexOutOfBoundsException if
        // the list shrank without the adapter being notified.
        final OrdersResponse ordersResponse = ordersResponses.get(position);

        // Any language value other than "en" selects the Arabic captions.
        if (!globalPrefrencies.getLanguage().equals("en")) {
            holder.titleTv.setText("كود الطلب -----" + ordersResponse.getId());
            holder.priceTv.setText(ordersResponse.getTotalPrice() + " ريال ");
            holder. textViewSahebTalab.setText("صاحب الطلب");
            holder.  textViewTare5Talab .setText("تاريخ الطلب");
            holder.detailsBtn.setText("التفاصيل");


        } else {
            holder.titleTv.setText("Order code -----" + ordersResponse.getId());
            holder.priceTv.setText(ordersResponse.getTotalPrice() + " RS ");
            holder. textViewSahebTalab.setText("Applicant");
            holder.  textViewTare5Talab .setText("The date of application");
            holder.detailsBtn.setText("Details");


        }

        // Concatenating with "" shows a null name as the text "null".
        holder.orderNameTv.setText(ordersResponse.getName() + "");
        holder.orderDateTv.setText(ordersResponse.getDate());
        holder.detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ordersResponse is final, so each listener holds the order from its own bind.
                // Rebinding a recycled holder replaces the old listener.
                Intent intent =
                        new Intent(context2, OrderDetailsActivity.class);
                // This putExtra overload needs OrdersResponse to be Serializable or Parcelable;
                // the order travels under the key "order".
                intent.putExtra("order", ordersResponse);
                context2.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reports the current size of the list held by reference, so items the caller adds count
        // only after a notify call redraws.
        return ordersResponses.size();
    }



    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.orderNameTv)
        TextView orderNameTv;
        @BindView(R.id.orderDateTv)
        TextView orderDateTv;
        @BindView(R.id.detailsBtn)
        AppCompatButton detailsBtn;
        View view;
        TextView textViewSahebTalab;
        TextView textViewTare5Talab;

        public ViewHolder(View v) {
            super(v);
            // Fills the five @BindView fields first; the two caption views below have no
            // annotation, so they are looked up directly and unbind() leaves them untouched.
            ButterKnife.bind(this, v);
            view = v;
            textViewSahebTalab=v.findViewById(R.id.sahebEltalab);
            textViewTare5Talab =v.findViewById(R.id.tare5eltalab);
        }
    }




}
