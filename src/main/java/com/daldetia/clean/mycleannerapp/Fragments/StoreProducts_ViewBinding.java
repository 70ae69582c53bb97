/*
 * Fills StoreProducts' productsRv and noProductTv from the inflated layout, failing at once if
 * either id is missing or has another type. unbind nulls both fields. A second unbind throws,
 * because the first one clears the target reference.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class StoreProducts_ViewBinding implements Unbinder {
  private StoreProducts target;

  @UiThread
  public StoreProducts_ViewBinding(StoreProducts target, View source) {
    this.target = target;

    target.productsRv = Utils.findRequiredViewAsType(source, R.id.productsRv, "field 'productsRv'", RecyclerView.class);
    target.noProductTv = Utils.findRequiredViewAsType(source, R.id.noProductTv, "field 'noProductTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreProducts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // StoreProducts' network callback can still run after this point and will then find both
    // fields null.
    target.productsRv = null;
    target.noProductTv = null;
  }
}
