/*
 * Connects the four @BindView fields of ProductActivity to their views by resource ID; each lookup
 * is required and must match the declared view type. unbind nulls those fields and drops the
 * target, and a second unbind call throws IllegalStateException.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ProductActivity_ViewBinding implements Unbinder {
    private ProductActivity target;

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity target) {
        // Uses the window's decor view as the root to search, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity target, View source) {
        this.target = target;

        target.shopContentRv = Utils.findRequiredViewAsType(source, R.id.shopContentRv, "field 'shopContentRv'", RecyclerView.class);
        target.cartPriceTv = Utils.findRequiredViewAsType(source, R.id.cartPriceTv, "field 'cartPriceTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductActivity target = this.target;
        // The target is set to null below, which is how a repeated unbind is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopContentRv = null;
        target.cartPriceTv = null;
        target.countTv = null;
        target.toolbar_title = null;
    }
}
