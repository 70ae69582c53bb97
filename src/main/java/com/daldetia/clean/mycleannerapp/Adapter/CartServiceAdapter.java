/*
 * Shows service items (mShopServiceModel) in the same cart_row layout, with the count and name,
 * the unit price and the line total. Arabic names and currency text appear unless the stored
 * language is "en". Deleting a row removes the item from the list the caller passed in, redraws
 * all rows and then reports through deletCartItemInfoInterface.onDelet.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.deletCartItemInfoInterface;

import java.util.List;

public class CartServiceAdapter extends RecyclerView.Adapter<CartServiceAdapter.ViewHolder> {
    Context context;
    List<mShopServiceModel> shopProductsList;
    deletCartItemInfoInterface deletCartItemInfoInterface;
    GlobalReferences globalReferences;
    /**
     * Fixed value sent to onDelet with each delete. Nothing in the adapter changes it.
     */
    int delet=10;

    /**
     * Stores the caller's list and listener as given. The language helper is made later, in
     * onBindViewHolder.
     */
    public CartServiceAdapter(Context context, List<mShopServiceModel> shopProductsList, deletCartItemInfoInterface deletCartItemInfoInterface){
        this.context=context;
        this.shopProductsList=shopProductsList;
        this.deletCartItemInfoInterface=deletCartItemInfoInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Creates a new GlobalReferences on each bind, replacing the one from the previous bind.
        globalReferences=new GlobalReferences(context);
        final mShopServiceModel mShopProduct=shopProductsList.get(position);
        if (!globalReferences.getLanguage().equals("en")){
            holder.countTiltleTv.setText(mShopProduct.getProductCount()+" X "+mShopProduct.getNameAr());
            // The single price is getPrice() and the total is price × count. With count 2 and
            // price 40, the row reads "2 X name", "40" and "80".
            holder.singlePriceTv.setText(mShopProduct.getPrice() +" ريال ");
            // Integer.parseInt needs an integer price string, so "40.5" or "" throws
            // NumberFormatException. Multiplication runs before the concatenation, so the total is
            // numeric: 40 × 2 gives 80.
            holder.allPriceTv.setText(Integer.parseInt(mShopProduct.getPrice()) * mShopProduct.getProductCount() +" ريال ");

        }else {

            holder.countTiltleTv.setText(mShopProduct.getProductCount()+" X "+mShopProduct.getNameEn());
            holder.singlePriceTv.setText(mShopProduct.getPrice() +" RS ");
            holder.allPriceTv.setText(Integer.parseInt(mShopProduct.getPrice()) * mShopProduct.getProductCount() +" RS ");

        }
        holder.deletIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes this row's item from the caller's list itself (a repeated tap finds it
                // gone), then redraws everything before notifying the listener.
                shopProductsList.remove(mShopProduct);
                // Rebinding all rows replaces every row's listener, so the position each listener
                // captured matches the shortened list again.
                notifyDataSetChanged();
                deletCartItemInfoInterface.onDelet(delet);
                // The logged position is the one captured at bind time.
                Log.i("shopProductsList", String.valueOf(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return shopProductsList.size();
    }

    /**
     * Holds the bound views of one service row, filled by ButterKnife in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        @BindView(R.id.countTiltleTv) TextView countTiltleTv;
        @BindView(R.id.singlePriceTv) TextView singlePriceTv;
        @BindView(R.id.allPriceTv) TextView allPriceTv;
        @BindView(R.id.deletIv) ImageView deletIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.view=itemView;
        }
    }
}
