/*
 * Shows cart rows for ShopProducts, one cart_row each, with the count and name, the unit price and
 * the line total. The Arabic name and currency text are used unless the stored language is "en".
 * The delete icon removes the product from the shared list, redraws every row and then calls
 * deletCartItemInfoInterface.onDelet. The parent passes in the list and the listener, and the
 * adapter keeps both.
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

import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.deletCartItemInfoInterface;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    Context context;
    List<ShopProducts> shopProductsList;
    deletCartItemInfoInterface deletCartItemInfoInterface;
    GlobalReferences globalReferences;
    /**
     * This fixed value is passed to onDelet on every delete. The adapter never changes it.
     */
    int delet=10;

    /**
     * Keeps the caller's list and listener. globalReferences is not created here but on each bind.
     */
    public CartAdapter(Context context, List<ShopProducts> shopProductsList, deletCartItemInfoInterface deletCartItemInfoInterface){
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
        // A fresh GlobalReferences replaces the previous one on every bind.
        globalReferences=new GlobalReferences(context);
        final ShopProducts mShopProduct=shopProductsList.get(position);
        if (!globalReferences.getLanguage().equals("en")){
            holder.countTiltleTv.setText(mShopProduct.getProductCount()+" X "+mShopProduct.getNameAr());
            // The single price is getPrice() and the total is price × count. With count 3 and
            // price 5, the row reads "3 X name", "5 RS" and "15 RS".
            holder.singlePriceTv.setText(mShopProduct.getPrice() +" ريال ");
            // getPrice() is parsed with Integer.parseInt, so a price such as "12.5" or an empty
            // string throws NumberFormatException. Multiplication binds before string
            // concatenation, so the line total is computed as a number and only then joined to the
            // currency text.
            holder.allPriceTv.setText(Integer.parseInt(mShopProduct.getPrice()) * mShopProduct.getProductCount() +" ريال ");

        }else {

            holder.countTiltleTv.setText(mShopProduct.getProductCount()+" X "+mShopProduct.getNameEn());
            holder.singlePriceTv.setText(mShopProduct.getPrice() +" RS ");
            holder.allPriceTv.setText(Integer.parseInt(mShopProduct.getPrice()) * mShopProduct.getProductCount() +" RS ");
        }

        holder.deletIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is the caller's own object, so removing this row's item also changes the
                // caller's list; a repeated tap finds it gone. The listener runs after the removal.
                shopProductsList.remove(mShopProduct);
                // Rebinding every row also refreshes the position that each row's listener
                // captured, because the listeners are recreated on bind.
                notifyDataSetChanged();
                deletCartItemInfoInterface.onDelet(delet);
                // Logs the position captured when this row was bound, not a live adapter position.
                Log.i("shopProductsList", String.valueOf(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return shopProductsList.size();
    }

    /**
     * Holds the bound views of one cart row. ButterKnife fills them in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        @BindView(R.id.countTiltleTv)TextView countTiltleTv;
        @BindView(R.id.singlePriceTv)TextView singlePriceTv;
        @BindView(R.id.allPriceTv)TextView allPriceTv;
        @BindView(R.id.deletIv) ImageView deletIv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.view=itemView;
        }
    }
}
