/*
 * Lists cart products in a RecyclerView, one product_details_row per ShopProducts, showing the
 * name, the single price and the line total in Arabic or English. A GlobalReferences built in the
 * constructor is asked for the language on each bind. getItemCount follows the list passed in,
 * which is held by reference.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.deletCartItemInfoInterface;

import java.util.List;

public class ProductDetailsAdapter
        extends RecyclerView.Adapter<ProductDetailsAdapter.ViewHolder> {

    Context context;
    GlobalReferences globalReferences;
    List<ShopProducts> shopProductsList ;
    deletCartItemInfoInterface deletCartItemInfoInterface;
    int delet=10;

    public ProductDetailsAdapter(Context context,
                                 List<ShopProducts> shopProductsList) {
        this.context = context;

        this.shopProductsList= shopProductsList ;
        this.deletCartItemInfoInterface = deletCartItemInfoInterface;
        // Created once here, unlike ProductAdapter, which builds one on every bind.
        globalReferences = new GlobalReferences(context);
    }

    @NonNull
    @Override
    public ProductDetailsAdapter.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v
                = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.product_details_row,
                        parent, false);

        return new ProductDetailsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailsAdapter.ViewHolder holder,
                                 int position) {

        // position indexes the list directly, so it must stay within the size last reported by
        // getItemCount.
        final ShopProducts shopProducts = shopProductsList.get(position);


        if (!globalReferences.getLanguage().equals("en")) {
            holder.countTiltleTv.setText(shopProducts.getNameAr());
            // The single price is getPrice(); the total is price × count.
            holder.singlePriceTv.setText(shopProducts.getPrice()+" ريال ");
            // getPrice() must hold a whole number as text: for "25" and a count of 3 this shows
            // "75 ريال ", while "25.5" makes parseInt throw NumberFormatException.
            holder.allPriceTv.setText(Integer.parseInt(shopProducts.getPrice()) * shopProducts.getProductCount()+" ريال ");

        }
        else {
            // The English branch sets the same three views in a different order; the order does
            // not matter, since each write is independent.
            holder.singlePriceTv.setText(shopProducts.getPrice()+" RS ");
            holder.allPriceTv.setText(Integer.parseInt(shopProducts.getPrice()) * shopProducts.getProductCount()+" RS ");
            holder.countTiltleTv.setText(shopProducts.getNameEn());

        }



    }

    @Override
    public int getItemCount() {
        return shopProductsList.size();
    }


    /**
     * Binds only the three annotated views; view keeps the row root.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.countTiltleTv)
        TextView countTiltleTv;
        @BindView(R.id.singlePriceTv)
        TextView singlePriceTv;
        @BindView(R.id.allPriceTv)
        TextView allPriceTv;
        View view;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            view = v;


        }
    }


}
