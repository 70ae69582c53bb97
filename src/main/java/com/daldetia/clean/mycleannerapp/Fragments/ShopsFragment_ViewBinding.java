/*
 * Connects ShopsFragment's bound view fields and its search-icon click to the views of an inflated
 * layout, and releases them in unbind. The constructor looks up each view by id and throws when a
 * required view is missing or of the wrong type; unbind nulls the fields and the click listener
 * and may run only once.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ShopsFragment_ViewBinding implements Unbinder {
    private ShopsFragment target;

    private View searchIvClick;

    @UiThread
    public ShopsFragment_ViewBinding(final ShopsFragment target, View source) {
        this.target = target;

        View view;
        target.shopsRv = Utils.findRequiredViewAsType(source, R.id.shopsRv, "field 'shopsRv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.searchIv, "field 'searchIv' and method 'onSearch'");
        target.searchIv = Utils.castView(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
        searchIvClick = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.citySpinner, "field 'citySpinner'", Spinner.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsFragment target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopsRv = null;
        target.searchEt = null;
        target.searchIv = null;
        target.citySpinner = null;
        target.emptyTv = null;

        // Removing the listener drops the view's reference back to the fragment.
        searchIvClick.setOnClickListener(null);
        searchIvClick = null;
    }
}
