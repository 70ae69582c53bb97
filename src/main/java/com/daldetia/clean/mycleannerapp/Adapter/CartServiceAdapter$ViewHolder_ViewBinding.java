/*
 * Links a CartServiceAdapter.ViewHolder to one cart_row. The constructor finds the count-and-title
 * text, the unit and total price texts and the delete icon by id in source and stores each in the
 * holder with its declared type. unbind later nulls those fields and the holder link, and only the
 * first call succeeds.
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

public class CartServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartServiceAdapter.ViewHolder target;

  @UiThread
  public CartServiceAdapter$ViewHolder_ViewBinding(CartServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.countTiltleTv = Utils.findRequiredViewAsType(source, R.id.countTiltleTv, "field 'countTiltleTv'", TextView.class);
    target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.singlePriceTv, "field 'singlePriceTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.allPriceTv, "field 'allPriceTv'", TextView.class);
    target.deletIv = Utils.findRequiredViewAsType(source, R.id.deletIv, "field 'deletIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartServiceAdapter.ViewHolder target = this.target;
    // A null target marks bindings that were already cleared, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTiltleTv = null;
    target.singlePriceTv = null;
    target.allPriceTv = null;
    target.deletIv = null;
  }
}
