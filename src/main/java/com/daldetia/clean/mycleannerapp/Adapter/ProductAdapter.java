/*
 * Lists shop products in a RecyclerView and lets the user add them to the cart kept in the static
 * CartActivity.shopProductsList. onBindViewHolder loads the image with Glide and sets name and
 * price in Arabic or English. It shows a dial button when shipping is 0 and shows the sale rows
 * only when a coupon is present. Its add-to-cart listener calls contains(), which leaves the found
 * position in the shared index field, then appends the product or updates the cart entry at index,
 * so those two steps must run in that order.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.bumptech.glide.Glide;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    GlobalReferences globalReferences;


    Context context;
    List<ShopProducts> shopProductsList;
    /**
     * Written by contains() as its loop counter and read right after by the add-to-cart listener;
     * its value points at a cart entry only straight after contains() returns true.
     */
    int index;

    public ProductAdapter(Context context, List<ShopProducts> shopProductsList) {
        this.context = context;

        this.shopProductsList = shopProductsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.product_row, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Built anew on every bind from context.
        globalReferences = new GlobalReferences(context);
        final ShopProducts shopProducts = shopProductsList.get(position);
        // Every bind resets the product's count to 1, and that same object may also sit in the
        // cart, because the add below stores it without copying.
        shopProducts.setProductCount(1);
        // The image URL is the base path from Urls with the product's image name appended.
        Glide.with(context).load(Urls.product_imagesPath + shopProducts.getImage())
                .into(holder.productIv);

        if (!globalReferences.getLanguage().equals("en")) {
            holder.titleTv.setText(shopProducts.getNameAr());
            holder.priceTv.setText(shopProducts.getPrice() + " ريال للقطعه ");


        } else {
            holder.titleTv.setText(shopProducts.getNameEn());
            holder.priceTv.setText(shopProducts.getPrice() + " RS/unit ");


        }
        // A shipping value of 0 shows the call button; any other value hides it.
        if (shopProducts.getShipping() == 0) {
            holder.imageButtonCall.setVisibility(View.VISIBLE);

        } else {
            holder.imageButtonCall.setVisibility(View.GONE);

        }
        Log.e("XXXXXXXXXXXXX", shopProducts.getShipping() + "");

        holder.imageButtonCall.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Uri uri = Uri.parse("tel:" + shopProducts.getPhone());
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(it);

            }
        });

        // A null coupon or date becomes the text "null" through the concatenation, which the check
        // below relies on.
        holder.txtSale.setText(shopProducts.getCoupon()+"");
        holder.txtSaleTime.setText(shopProducts.getDate()+"");

        // Both sale rows are hidden together when there is no coupon; the date alone does not
        // decide visibility.
        if (holder.txtSale.getText().equals("null")){
            holder.layoutsale.setVisibility(View.GONE);
            holder.layoutSaleTime.setVisibility(View.GONE);
        } else {
            holder.layoutsale.setVisibility(View.VISIBLE);
            holder.layoutSaleTime.setVisibility(View.VISIBLE);
        }




        holder.addToCartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matches by product id, not by object identity. On a match, contains() leaves index
                // at the cart position.
                if (!contains(CartActivity.shopProductsList, shopProducts.getId())) {

                    // Stores this very object, so later changes to it, such as the count reset on
                    // bind, also reach the cart entry.
                    CartActivity.shopProductsList.add(shopProducts);


                    Log.e("XXX", "add");
                } else {
                    Log.e("XXX", "Noadd");
                    // index holds the cart position found by contains()
                    CartActivity.shopProductsList.get(index).setProductCount(shopProducts.getProductCount());

                }
                // The Snackbar text and its action label are Arabic whatever the language setting;
                // the action opens CartActivity.
                Snackbar.make(view,
                        "تمت الاضافه بنجاح", Snackbar.LENGTH_LONG).setAction("الى سله الشراء", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CartActivity.class);
                        context.startActivity(intent);
                    }
                }).show();
            }
        });







    }


    @Override
    public int getItemCount() {
        return shopProductsList.size();
    }

    /**
     * Linear scan by id. On a match index is the first matching position. Otherwise index ends at
     * list.size(), e.g. 0 for an empty list, 3 for three non-matching items.
     */
    boolean contains(List<ShopProducts> list, int id) {
        // The loop counter is the field itself, so each call overwrites index even when nothing
        // matches.
        for (index = 0; index < list.size(); index++) {
            if (list.get(index).getId() == id == true) {
                Log.i("positionsssss", String.valueOf(index));

                Log.i("connnnnn", "yes");
                return true;
            }
        }
        return false;
    }




    /**
     * Inner class: the annotated views come from ButterKnife, and the call button and the four
     * sale views come from findViewById after binding, so unbind() leaves those five set.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productIv)
        ImageView productIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.addToCartIv)
        ImageView addToCartIv;
        View view;
        LinearLayout layoutsale;
        TextView txtSale;
        LinearLayout layoutSaleTime;
        TextView txtSaleTime;


        ImageButton imageButtonCall;
        int lastSelectedPosition = -1;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            view = v;
            imageButtonCall = v.findViewById(R.id.img_btn_call_id);

            txtSale=v.findViewById(R.id.txtSale);
            txtSaleTime=v.findViewById(R.id.txtSaleTime);
            layoutsale=v.findViewById(R.id.laySale);
            layoutSaleTime=v.findViewById(R.id.laySaleTime);




        }


    }


}
