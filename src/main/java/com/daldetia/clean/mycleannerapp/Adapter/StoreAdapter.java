/*
 * Lists stores as rows with an image, a localized name and a star for stores flagged as best, and
 * opens the store's detail screen when a row is tapped. Rows are inflated in onCreateViewHolder
 * and filled per position in onBindViewHolder. The tap listener set there captures the bound
 * store, so it passes on that store's access value and id.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Models.StoreModel;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    GlobalReferences globalReferences;
    Context context;
    List<StoreModel> storeModels;

    /**
     * This form starts with an empty list of its own.
     */
    public StoreAdapter(AppCompatActivity context) {
        this.context = context;
        storeModels = new ArrayList<>();
        notifyDataSetChanged();
    }

    public StoreAdapter(Context context, List<StoreModel> storeModels) {
        this.context = context;
        this.storeModels = storeModels;
        notifyDataSetChanged();
    }

    @Override
    public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.branches_row,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(StoreAdapter.ViewHolder holder, final int position) {

        final StoreModel stores = storeModels.get(position);
        globalReferences = new GlobalReferences(context);

        // The image URL is the user image path followed by the store's image name.
        Glide.with(context).load(Urls.user_imagedPath+stores.getImage()).into(holder.categorieIv);

        if (!globalReferences.getLanguage().equals("en")) {
            // Concatenating with an empty string turns the name into text, so a null name would
            // show as the word null.
            holder.categoriesTitleTv.setText("" + stores.getNameAr());
        }
        else {
            holder.categoriesTitleTv.setText("" + stores.getNameEn());
        }

        // Only a best value of exactly 1 shows the star; any other value hides it with GONE, so it
        // takes no space in the row.
        if (stores.getBest() == 1) {
                holder.starIv.setVisibility(View.VISIBLE);
        } else {
            holder.starIv.setVisibility(View.GONE);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreDetailsActivity.class);
                Log.e("DDDDD",""+stores.getAccess());
                intent.putExtra("access",stores.getAccess());
                // The extra named storeModel carries the store id, not the model, so the detail
                // screen receives only the id and the access value.
                intent.putExtra("storeModel",stores.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.categorieIv)
        ImageView categorieIv;
        @BindView(R.id.categoriesTitleTv)
        TextView categoriesTitleTv;
        @BindView(R.id.starIv)
        ImageView starIv;


        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.view=itemView;
        }

    }
}
