/*
 * Binds StoreServices' productsRv and noProductTv to the views with those ids and clears both
 * fields on unbind. Both views are required, so a missing id throws during construction, and
 * calling unbind a second time throws.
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

public class StoreServices_ViewBinding implements Unbinder {
  private StoreServices target;

  @UiThread
  public StoreServices_ViewBinding(StoreServices target, View source) {
    this.target = target;

    target.productsRv = Utils.findRequiredViewAsType(source, R.id.productsRv, "field 'productsRv'", RecyclerView.class);
    target.noProductTv = Utils.findRequiredViewAsType(source, R.id.noProductTv, "field 'noProductTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreServices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first is what makes a second unbind fail the check above.
    this.target = null;

    target.productsRv = null;
    target.noProductTv = null;
  }
}
