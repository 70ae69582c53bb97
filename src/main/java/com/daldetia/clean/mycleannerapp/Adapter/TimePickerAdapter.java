/*
 * Shows a list of time strings as selectable rows, where a tap marks one row as selected. The
 * holder's click listener records the tapped position and refreshes the whole list. The next bind
 * of that position paints the selected background, reports the time through the TimeInterface
 * callback and stores it in DatePickerFragment.orderTime, while every other row gets the
 * unselected background. Selection lives only in lastSelectedPosition, so at most one row is
 * highlighted.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Fragments.DatePickerFragment;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.TimeInterface;

import java.util.ArrayList;
import java.util.List;

public class TimePickerAdapter extends RecyclerView.Adapter<TimePickerAdapter.ViewHolder> {

    Context context;
    List<String> timePickerModel = new ArrayList<>();
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int lastSelectedPosition = -1;

    TimeInterface timeInterface;


    public TimePickerAdapter(Context context, List<String> timePickerModel, TimeInterface timeInterface) {
        this.context = context;
        this.timePickerModel = timePickerModel;
        this.timeInterface = timeInterface;
    }

    /**
     * This form leaves timeInterface unset and starts from its own empty list.
     */
    public TimePickerAdapter(AppCompatActivity context) {
        this.context = context;
        timePickerModel = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public TimePickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.time_picker_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimePickerAdapter.ViewHolder holder, final int position) {
        final String time = timePickerModel.get(position);
        holder.timeTv.setText(time);

        // The selected row is highlighted and its time is passed on
        if (lastSelectedPosition == position) {
            // setBackground needs API 16 (Jelly Bean), so older devices use setBackgroundDrawable;
            // both branches apply the same drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.time_picker_selected));
                timeInterface.sendTime(holder.timeTv.getText().toString());
                DatePickerFragment.orderTime = holder.timeTv.getText().toString();
                Log.i("timeModel", time);

            } else {
                holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.time_picker_selected));
                DatePickerFragment.orderTime = holder.timeTv.getText().toString();
                timeInterface.sendTime(holder.timeTv.getText().toString());
                Log.i("timeModel", time);
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                holder.view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.time_picker_nonselected));
            } else {
                holder.view.setBackground(ContextCompat.getDrawable(context, R.drawable.time_picker_nonselected));
            }
        }
    }

    /**
     * Converts density-independent pixels to pixels using the display metrics and rounds the
     * result; for example, 10 dp on a screen of density 1.5 gives 15.
     */
    private int dpToPx(int dp) {
        Resources r = context.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public int getItemCount() {
        return timePickerModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeTv)
        TextView timeTv;

        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.view = itemView;


            // The listener is set once per holder and reads getAdapterPosition at tap time, so it
            // stays correct when the holder is reused for another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    lastSelectedPosition = getAdapterPosition();
                    // Updating old as well as new positions
                    notifyDataSetChanged();

                    Log.i("backgroundSet", String.valueOf(lastSelectedPosition));
                }
            });

        }
    }
}
