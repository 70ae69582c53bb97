/*
 * Shows shop products as rows with a name, image, price and a plus/minus quantity counter, and
 * writes each counter change back into the product object so the list holds the chosen quantities.
 * onCreateViewHolder inflates a row and the holder binds its views. onBindViewHolder fills the row
 * for one product and installs fresh click listeners on every bind, replacing the ones left from
 * the row's previous product. The text language and currency label come from the stored app
 * language, read at each bind.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShopContentAdapter extends RecyclerView.Adapter<ShopContentAdapter.ViewHolder> {

    Context context;
    GlobalReferences globalReferences;
    List<ShopProducts> shopProductsList;

    /**
     * The list is kept by reference, so counts set by the click handlers are visible to whoever
     * passed it in.
     */
    public ShopContentAdapter(AppCompatActivity context, List<ShopProducts> shopProductsList) {
        this.context = context;
        this.shopProductsList = shopProductsList;
    }

    @NonNull
    @Override
    public ShopContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.products_row,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A new GlobalReferences is built on every bind and also kept in the field; any language
        // other than exactly "en" picks the Arabic name and currency label.
        globalReferences = new GlobalReferences(context);
        final ShopProducts shopProducts = shopProductsList.get(position);

        if (!globalReferences.getLanguage().equals("en")) {
            holder.titleTv.setText(shopProducts.getNameAr());
            holder.priceDetailsTv.setText(shopProducts.getPrice()  + " " +"ريال"+" ");
        }
        else {
            holder.titleTv.setText(shopProducts.getNameEn());
            holder.priceDetailsTv.setText(shopProducts.getPrice() +" "+"RS"+" ");
        }
        // The counter shows the item's stored count, so a rebound row keeps its own count.
        holder.countTv.setText(String.valueOf(shopProducts.getProductCount()));
        // The +/- texts use the same currency label as the bind.
        final String currency = globalReferences.getLanguage().equals("en") ? "RS" : "ريال";
        // The image URL is the shared product image path followed by the product's image name, and
        // Glide loads it into the row asynchronously.
        Glide.with(context).load(Urls.product_imagesPath+shopProducts.getImage()).into(holder.productIv);

    holder.increamentIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The current count is read back from the counter text rather than from the model;
            // with 2 shown, a click sets 3 and changes the price line to 3 X price plus the label.
            int count = Integer.parseInt(holder.countTv.getText().toString());
            holder.countTv.setText(String.valueOf(++count));
            holder.priceDetailsTv.setText(count +" X "+shopProducts.getPrice()+" "+currency+" ");
            // Parsing the counter again keeps the stored count equal to what is displayed.
            shopProducts.setProductCount(Integer.parseInt(holder.countTv.getText().toString()));
        }
    });
    holder.decrementIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // At a count of 0 the counter stays at 0 and only the price line is reset to the bare
            // unit price, so the count never goes negative.
            if (holder.countTv.getText().toString().matches("0")){
                holder.priceDetailsTv.setText(shopProducts.getPrice() + " "+currency+" " );
                shopProducts.setProductCount(Integer.parseInt(holder.countTv.getText().toString()));
            }
            else if (!holder.countTv.getText().toString().matches("0")) {
                int count = Integer.parseInt(holder.countTv.getText().toString());
                holder.countTv.setText(String.valueOf(--count));
                holder.priceDetailsTv.setText(count + " X " + shopProducts.getPrice() + " "+currency+" ");
                shopProducts.setProductCount(Integer.parseInt(holder.countTv.getText().toString()));
                // When a decrement reaches 0, for example from 1, the price line drops the
                // multiplier form and shows the unit price again, as on a fresh bind.
                if (Integer.parseInt(holder.countTv.getText().toString()) == 0) {
                    holder.priceDetailsTv.setText(shopProducts.getPrice() + " "+currency+" ");
                    shopProducts.setProductCount(Integer.parseInt(holder.countTv.getText().toString()));
                }
            }
        }
    });



    }

    @Override
    public int getItemCount() {
        return shopProductsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mainLo)
        LinearLayout mainLo;
        @BindView(R.id.productIv)
        ImageView productIv;
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.countTv)
        TextView countTv;
        @BindView(R.id.decrementIv)
        ImageView decrementIv;
        @BindView(R.id.increamentIv)
        ImageView increamentIv;
        @BindView(R.id.priceDetailsTv)
        TextView priceDetailsTv;

        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.view=itemView;
        }

    }
}
