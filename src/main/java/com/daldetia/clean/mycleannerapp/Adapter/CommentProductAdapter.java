/*
 * Shows product comments as RecyclerView rows. onCreateViewHolder inflates a row and its
 * ViewHolder binds the two text views. onBindViewHolder then fills them from the comment at that
 * position, and getItemCount reports the held list's size. Constructors keep the caller's list by
 * reference, so the caller's later changes to it are shown only after the adapter is notified.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.ProductCommentResponse;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

public class CommentProductAdapter extends RecyclerView.Adapter<CommentProductAdapter.ViewHolder> {


    /**
     * Each constructor replaces this list. The single-argument constructor sets it to a new empty
     * list, so getItemCount starts at 0.
     */
    List<ProductCommentResponse> productComments = new ArrayList<>();
    AppCompatActivity context;
    Context context2;
    GlobalReferences globalPrefrencies;

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public CommentProductAdapter(Context context2, List<ProductCommentResponse> productComments) {
        this.context2 = context2;
        this.productComments = productComments;
        globalPrefrencies = new GlobalReferences(this.context2);
        notifyDataSetChanged();
    }

    public CommentProductAdapter(AppCompatActivity context) {
        this.context = context;
        productComments = new ArrayList<>();
        notifyDataSetChanged();
    }

    public CommentProductAdapter(AppCompatActivity context, List<ProductCommentResponse> productComments) {
        this.context = context;
        this.productComments = productComments;
    }

    @Override
    public CommentProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView can add the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flower_comments_row, parent, false);
        return new CommentProductAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentProductAdapter.ViewHolder holder, final int position) {
        final ProductCommentResponse productComment = productComments.get(position);
        // The username view shows the comment's ID as text. For example, id 42 is displayed as
        // "42", and String.valueOf makes sure setText receives text rather than a number.
        holder.usernameTv.setText(String.valueOf(productComment.getId()));
        holder.commentTv.setText(productComment.getComment());
    }

    @Override
    public int getItemCount() {
        return productComments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.usernameTv)
        TextView usernameTv;
        @BindView(R.id.commentTv)
        TextView commentTv;

        View view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
