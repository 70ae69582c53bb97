/*
 * Adapts a list of MyFavourites entries to RecyclerView rows inflated from the favourites row
 * layout. Each ViewHolder binds title, status and price text views plus two image views.
 * getItemCount follows the size of the list the adapter holds. A constructor that receives a list
 * keeps it by reference, so the adapter sees later edits once it is notified.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.MyFavourites;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

public class MyFavouritesAdapter extends RecyclerView.Adapter<MyFavouritesAdapter.ViewHolder> {


    /**
     * Reassigned in every constructor. The AppCompatActivity-only constructor gives an empty list,
     * so no rows appear.
     */
    List<MyFavourites> myFavouritesList = new ArrayList<>();
    AppCompatActivity context;
    Context context2;
    /**
     * Created only by the Context-and-list constructor, from context2.
     */
    GlobalReferences globalPrefrencies;

    /**
     * Keeps the given list directly, so the caller and adapter share one list.
     */
    public MyFavouritesAdapter(Context context2, List<MyFavourites> myFavouritesList) {
        this.context2 = context2;
        this.myFavouritesList = myFavouritesList;
        globalPrefrencies = new GlobalReferences(this.context2);
        notifyDataSetChanged();
    }

    public MyFavouritesAdapter(AppCompatActivity context) {
        this.context = context;
        myFavouritesList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public MyFavouritesAdapter(AppCompatActivity context, List<MyFavourites> myFavouritesList) {
        this.context = context;
        this.myFavouritesList = myFavouritesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent for layout params but without attaching. RecyclerView adds the
        // row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_favourites_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MyFavourites myFavourites = myFavouritesList.get(position);
    }


    @Override
    public int getItemCount() {
        // The row count comes straight from the list. A null list passed to a constructor would
        // make this throw.
        return myFavouritesList.size();
    }

    /**
     * Inner class, so holders keep a reference to the adapter. ButterKnife.bind fills the five
     * annotated fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.imageTv)
        ImageView imageTv;
        @BindView(R.id.deletTv)
        ImageView deletTv;
        @BindView(R.id.priceTv)
        TextView priceTv;

        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
