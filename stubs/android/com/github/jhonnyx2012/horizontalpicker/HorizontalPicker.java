// Stand-in for the horizontalpicker library's HorizontalPicker: a scrolling row of the coming days; a tap selects one.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

public class HorizontalPicker extends LinearLayout {

    /**
     * Fixed here, with the row starting at today; the library's picker takes its day count and its
     * days before today from setDays and setOffset.
     */
    private static final int DAYS = 14;

    private DatePickerListener listener;

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void init() {
        final LinearLayout row = new LinearLayout(getContext());
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.addView(row);
        addView(scrollView);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        DateTime today = new DateTime().withTimeAtStartOfDay();
        for (int i = 0; i < DAYS; i++) {
            final DateTime date = today.plusDays(i);
            TextView day = new TextView(getContext());
            day.setText(date.toString("EEE\nd"));
            day.setGravity(Gravity.CENTER);
            day.setPadding(padding, padding, padding, padding);
            day.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < row.getChildCount(); j++) {
                        row.getChildAt(j).setBackgroundColor(Color.TRANSPARENT);
                    }
                    view.setBackgroundColor(Color.LTGRAY);
                    listener.onDateSelected(date);
                }
            });
            row.addView(day);
        }
    }
}
