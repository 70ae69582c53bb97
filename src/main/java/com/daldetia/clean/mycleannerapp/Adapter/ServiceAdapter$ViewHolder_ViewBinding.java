/*
 * Holds a service row's ViewHolder and fills its five view fields from the row view by id, then
 * nulls them in unbind. The constructor does every lookup at once. unbind is meant to be called
 * once: it drops its target first and throws on any later call.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ViewHolder target;

  @UiThread
  public ServiceAdapter$ViewHolder_ViewBinding(ServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view found has another type.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.productIv, "field 'productIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.addToCartIv = Utils.findRequiredViewAsType(source, R.id.addToCartIv, "field 'addToCartIv'", ImageView.class);
    target.ordernowTv = Utils.findRequiredViewAsType(source, R.id.ordernowTv, "field 'ordernowTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.titleTv = null;
    target.priceTv = null;
    target.addToCartIv = null;
    target.ordernowTv = null;
  }
}
