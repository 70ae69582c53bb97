/*
 * Each row inflates notification_row, and its ViewHolder looks up notificationTv once, so binding
 * only sets text. The adapter keeps the caller's list itself, so the count and the rows follow
 * that list. The language is asked of GlobalReferences on every bind.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldetia.clean.mycleannerapp.Models.NotificationModel;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.List;

/**
 * Shows each notification's message, in English for "en" and in Arabic otherwise.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    List<NotificationModel> notificationModels;
    GlobalReferences globalPrefrencies;

    public NotificationAdapter(Context context, List<NotificationModel> notificationModels) {
        this.notificationModels = notificationModels;
        // Built once per adapter from the given context; only getLanguage is used, in
        // onBindViewHolder.
        globalPrefrencies = new GlobalReferences(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, and the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationModel notificationModel = notificationModels.get(position);
        // Any language value other than exactly "en", such as "ar", takes the Arabic branch.
        if (globalPrefrencies.getLanguage().equals("en")) {
            holder.notificationTv.setText(notificationModel.getMessageEn());
        } else {
            holder.notificationTv.setText(notificationModel.getMessageAr());
        }
    }

    @Override
    public int getItemCount() {
        return notificationModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView notificationTv;

        public ViewHolder(View view) {
            super(view);
            notificationTv = view.findViewById(R.id.notificationTv);
        }
    }
}
