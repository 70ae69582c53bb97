/*
 * Binds the seven row views of a shop product holder by id and clears them again later. The
 * constructor fills the holder's fields from the inflated row, and unbind empties them. Each
 * instance serves one holder and can be unbound only once.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ShopContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopContentAdapter.ViewHolder target;

  @UiThread
  public ShopContentAdapter$ViewHolder_ViewBinding(ShopContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the row or
    // the view has another type, so a layout change shows up at binding time rather than as a
    // later null.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.productIv, "field 'productIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.decrementIv = Utils.findRequiredViewAsType(source, R.id.decrementIv, "field 'decrementIv'", ImageView.class);
    target.increamentIv = Utils.findRequiredViewAsType(source, R.id.increamentIv, "field 'increamentIv'", ImageView.class);
    target.priceDetailsTv = Utils.findRequiredViewAsType(source, R.id.priceDetailsTv, "field 'priceDetailsTv'", TextView.class);
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopContentAdapter.ViewHolder target = this.target;
    // The holder reference is cleared before its fields, so a second unbind call finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.titleTv = null;
    target.countTv = null;
    target.decrementIv = null;
    target.increamentIv = null;
    target.priceDetailsTv = null;
    target.mainLo = null;
  }
}
