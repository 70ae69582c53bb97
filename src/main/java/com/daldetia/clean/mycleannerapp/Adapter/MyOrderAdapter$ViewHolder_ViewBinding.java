/*
 * Connects a MyOrderAdapter row holder to its annotated views. The constructor finds four
 * TextViews (title, price, order name and order date) and the details AppCompatButton by ID and
 * assigns them to the holder. unbind releases those five fields and the target. The holder's other
 * views are not handled here.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.orderDateTv, "field 'orderDateTv'", TextView.class);
    // The details button is looked up as AppCompatButton, so the view with that ID in the row
    // layout must be one.
    target.detailsBtn = Utils.findRequiredViewAsType(source, R.id.detailsBtn, "field 'detailsBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.orderNameTv = null;
    target.orderDateTv = null;
    target.detailsBtn = null;
  }
}
