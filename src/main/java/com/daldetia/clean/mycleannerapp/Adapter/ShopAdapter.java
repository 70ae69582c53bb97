/*
 * Lists shops in RecyclerView rows with name, image, address, delivery status, a recommended card
 * and a star rating, taking Arabic or English text from the stored language. onBindViewHolder
 * fills each row from shopsModels. It sets a click on the row view that opens StoreDetailsActivity
 * with the shop user's access value and id. Search results come in through onSearch, which hands
 * them to updateList to replace the list with a copy and redraw. Rows whose user access is not 1
 * stay in the count but are hidden.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Models.ShopsModel;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.CategoryToShops;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.SearchInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> implements SearchInterface {

    Context context;
    List<ShopsModel> shopsModels;
    GlobalReferences globalReferences;
    CategoryToShops categoryToShops;

    public ShopAdapter(Context context, List<ShopsModel> shopsModels, CategoryToShops categoryToShops) {
        this.context = context;
        this.shopsModels = shopsModels;
        this.categoryToShops = categoryToShops;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Built anew from context on each bind, so the language is read fresh for every row.
        globalReferences = new GlobalReferences(context);
        final ShopsModel shopsModel = shopsModels.get(position);
        // Any language other than "en" selects the Arabic name, address and labels.
        if (!globalReferences.getLanguage().equals("en")) {
            holder.shopNameTv.setText(shopsModel.getUser().getNameAr());
        } else {
            holder.shopNameTv.setText(shopsModel.getUser().getNameEn());
        }
        Glide.with(context).load(Urls.user_imagedPath + shopsModel.getUser().getImage()).into(holder.shopIv);
        // The shop id goes into idTv as text, e.g. 42 becomes "42", and the holder's click handler
        // parses it back.
        holder.idTv.setText(shopsModel.getId() + "");

        if (!globalReferences.getLanguage().equals("en")) {
            holder.shopAddresTv.setText(shopsModel.getUser().getAddressAr());
            holder.textViewMosaBeh.setText("موصي به");

            // Shipping 0 gives red no-delivery text and 1 gives green delivery text. Any other
            // value leaves whatever text and color a recycled row had before.
            if (shopsModel.getUser().getShipping() == 0) {
                holder.shopDeliveryTv.setText("لا يوجد توصيل");
                holder.shopDeliveryTv.setTextColor(Color.RED);
            } else if (shopsModel.getUser().getShipping() == 1) {
                holder.shopDeliveryTv.setTextColor(Color.GREEN);
                holder.shopDeliveryTv.setText("توصيل");
            }
        } else {
            holder.shopAddresTv.setText(shopsModel.getUser().getAddressEn());
            holder.textViewMosaBeh.setText("Recommended");
            if (shopsModel.getUser().getShipping() == 0) {
                holder.shopDeliveryTv.setText("NOT Delivery");
                holder.shopDeliveryTv.setTextColor(Color.RED);
            } else if (shopsModel.getUser().getShipping() == 1) {
                holder.shopDeliveryTv.setTextColor(Color.GREEN);

                holder.shopDeliveryTv.setText("Delivery");
            }

        }
        // The card is shown for any nonzero best value and hidden only for 0.
        if (shopsModel.getUser().getBest() == 0) {
            holder.cardView.setVisibility(View.GONE);

        } else {
            holder.cardView.setVisibility(View.VISIBLE);

        }

        // Rate is a string. A non-numeric value makes parseFloat throw NumberFormatException, and
        // null shows no stars.
        if (shopsModel.getUser().getRate() != null) {
            holder.ratingBar.setRating(Float.parseFloat(shopsModel.getUser().getRate()));
        } else {
            holder.ratingBar.setRating(0);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreDetailsActivity.class);
                // "access" carries the user's access value and "storeModel" carries the user id,
                // not the shop id written to idTv.
                intent.putExtra("access", shopsModel.getUser().getAccess());

                Log.e("00000000000000000", shopsModel.getUser().getAccess() + "");
                intent.putExtra("storeModel", shopsModel.getUser().getId());
                Log.i("ShopId", String.valueOf(shopsModel.getUser().getId()));

                context.startActivity(intent);
            }
        });

        // Tints layer 2 of the rating bar's drawable with the opaque color (255, 189, 22). The
        // cast throws if the progress drawable is not a LayerDrawable.
        LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.argb(255, 255, 189, 22), PorterDuff.Mode.SRC_ATOP);

        // Hiding the row view keeps its place in getItemCount, so a hidden shop still counts as an
        // item.
        if (shopsModel.getUser().getAccess() != 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Copies the given list into a new ArrayList, so later edits to the caller's list show only
     * after another update. A null list throws in addAll.
     */
    public void updateList(List<ShopsModel> list) {
        shopsModels = new ArrayList<>();
        shopsModels.addAll(list);
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return shopsModels.size();
    }

    /**
     * SearchInterface entry point. Results replace the current list through updateList.
     */
    @Override
    public void onSearch(List<ShopsModel> searchList) {
        updateList(searchList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopIv)
        ImageView shopIv;
        @BindView(R.id.shopNameTv)
        TextView shopNameTv;
        @BindView(R.id.idTv)
        TextView idTv;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.shopDeliveryTv)
        TextView shopDeliveryTv;
        @BindView(R.id.shopAddresTv)
        TextView shopAddresTv;
        @BindView(R.id.cardView)
        CardView cardView;
        int lastSelectedPosition = -1;
        View view;
        TextView textViewMosaBeh;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the seven @BindView fields through ShopAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            view = itemView;
            textViewMosaBeh = itemView.findViewById(R.id.mosabeh);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position in the adapter, or
                    // NO_POSITION (-1) while it has none.
                    lastSelectedPosition = getAdapterPosition();
                     // Integer.parseInt needs idTv to hold a plain integer, as written on bind.
                     // Any other text throws NumberFormatException.
                     categoryToShops.toShops(Integer.parseInt(idTv.getText().toString()));
                    Log.i("categoryId", idTv.getText().toString());
                }
            });

        }
    }
}
