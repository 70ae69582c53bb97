/*
 * Shows store comments as RecyclerView rows with a commenter name, the comment text and a star
 * rating. onCreateViewHolder inflates the store comment row, and the ViewHolder binds its three
 * views. onBindViewHolder reads the CommentModel at that position, tints the rating bar's stars
 * and fills each view. The row count is the size of the list held by reference from the
 * constructor.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.CommentModel;
import com.daldetia.clean.mycleannerapp.R;

import java.util.ArrayList;
import java.util.List;

public class CommentStoreAdapter extends RecyclerView.Adapter<CommentStoreAdapter.ViewHolder> {


    /**
     * Each constructor overwrites this list. The AppCompatActivity-only constructor gives an empty
     * list.
     */
    List<CommentModel> commentModels = new ArrayList<>();
    AppCompatActivity context;
    Context context2;

    public CommentStoreAdapter(Context context2, List<CommentModel> commentModels) {
        this.context2 = context2;
        this.commentModels = commentModels;
        notifyDataSetChanged();
    }

    public CommentStoreAdapter(AppCompatActivity context) {
        this.context = context;
        commentModels = new ArrayList<>();
        notifyDataSetChanged();
    }

    public CommentStoreAdapter(AppCompatActivity context, List<CommentModel> commentModels) {
        this.context = context;
        this.commentModels = commentModels;
    }

    @Override
    public CommentStoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed for layout params only; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_comments_row, parent, false);
        return new CommentStoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentStoreAdapter.ViewHolder holder, final int position) {
        final CommentModel commentModel = commentModels.get(position);
        Log.i("stoooooooooor","yes");
        // This cast assumes the RatingBar's progress drawable is a LayerDrawable; any other
        // drawable type throws ClassCastException.
        LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
        // Tints the third layer (index 2) with opaque RGB 255,189,22. SRC_ATOP keeps that layer's
        // shape and replaces only its colour.
        stars.getDrawable(2).setColorFilter(Color.argb(255,255,189,22),PorterDuff.Mode.SRC_ATOP);

        // The commenter object must be non-null, because its name is read in a chain.
        holder.usernameTv.setText(commentModel.getCommenter().getName());
        holder.commentTv.setText(commentModel.getComment());
        // intValue truncates the rating, so 3.7 shows three stars and 4.0 shows four.
        holder.ratingBar.setRating(commentModel.getRate().getRating().intValue());
    }

    @Override
    public int getItemCount() {
        return commentModels.size();
    }

    /**
     * ButterKnife.bind fills ratingBar, usernameTv and commentTv from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.usernameTv)
        TextView usernameTv;
        @BindView(R.id.commentTv)
        TextView commentTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
