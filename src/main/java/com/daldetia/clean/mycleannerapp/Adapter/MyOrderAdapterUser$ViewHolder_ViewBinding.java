/*
 * Binds the views of one MyOrderAdapterUser.ViewHolder: the constructor looks up five views by id
 * in the row and assigns them to the holder's fields, and unbind() clears them again.
 * ButterKnife.bind in the holder constructor finds this class by the holder's binary name plus
 * _ViewBinding.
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

public class MyOrderAdapterUser$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderAdapterUser.ViewHolder target;

  @UiThread
  public MyOrderAdapterUser$ViewHolder_ViewBinding(MyOrderAdapterUser.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the row
    // or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.orderDateTv, "field 'orderDateTv'", TextView.class);
    target.detailsBtn = Utils.findRequiredViewAsType(source, R.id.detailsBtn, "field 'detailsBtn'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapterUser.ViewHolder target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.priceTv = null;
    target.orderNameTv = null;
    target.orderDateTv = null;
    target.detailsBtn = null;
  }
}
