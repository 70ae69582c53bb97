/*
 * Shows categories in main_category_row cells: a name chosen by language, an image loaded with
 * Glide from Urls.categoriesImagePath plus the image name, and the id written into a TextView. A
 * tap on a cell reads that id text back, parses it and passes it to CategoryToShops.toShops.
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

import com.daldetia.clean.mycleannerapp.Models.CategoryModel;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.CategoryToShops;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.bumptech.glide.Glide;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    List<CategoryModel> categoryModels;
    CategoryToShops categoryToShops;
    GlobalReferences globalReferences;
    public CategoryAdapter(Context context, List<CategoryModel> categoryModels, CategoryToShops categoryToShops){
        this.context=context;
        this.categoryModels=categoryModels;
        this.categoryToShops=categoryToShops;
        // Created once, so every bind reads the language through this same instance.
        globalReferences = new GlobalReferences(context);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_category_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel categoryModel=categoryModels.get(position);
        // Exactly "en" selects the English name. Any other value shows Arabic.
        if (globalReferences.getLanguage().equals("en")){
            holder.titleTv.setText(categoryModel.getNameEn());
        }else {
            holder.titleTv.setText(categoryModel.getNameAr());
        }
        // Glide loads the image in the background. Starting a new load into a recycled ImageView
        // cancels that view's earlier request, so a reused cell does not end up with a stale
        // image.
        Glide.with(context).load(Urls.categoriesImagePath+categoryModel.getImage()).into(holder.categoryIv);
        Log.i("categoriesImagePath", Urls.categoriesImagePath+categoryModel.getImage());
        // The id is kept as text because the holder's single click listener reads it from idTv
        // rather than from a model.
        holder.idTv.setText(categoryModel.getId()+"");
    }

    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.idTv)
        TextView idTv;
        @BindView(R.id.categoryIv)ImageView categoryIv;
        @BindView(R.id.titleTv)TextView titleTv;
        /**
         * Set to the holder's adapter position on each tap. It stays -1 until the first tap.
         */
        int lastSelectedPosition = -1;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.view=itemView;
            // The listener is set once per holder and survives rebinds, so on each click it reads
            // whichever id was bound last.
            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedPosition = getAdapterPosition();
                    // Parses the displayed id with Integer.parseInt, so a non-integer id text
                    // throws NumberFormatException.
                    categoryToShops.toShops(Integer.parseInt(idTv.getText().toString()));
                    Log.i("categoryId",idTv.getText().toString());
                }
            });



        }
    }
}
