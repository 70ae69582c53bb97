/*
 * Links a CartAdapter.ViewHolder to the views of one cart row. The constructor finds the two price
 * texts, the count-and-title text and the delete icon by id in source and stores each in the
 * holder as its declared type. unbind clears all four fields and forgets the holder, and it may
 * run only once.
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

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.ViewHolder target;

  @UiThread
  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.countTiltleTv = Utils.findRequiredViewAsType(source, R.id.countTiltleTv, "field 'countTiltleTv'", TextView.class);
    target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.singlePriceTv, "field 'singlePriceTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.allPriceTv, "field 'allPriceTv'", TextView.class);
    target.deletIv = Utils.findRequiredViewAsType(source, R.id.deletIv, "field 'deletIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind fails with
    // IllegalStateException rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTiltleTv = null;
    target.singlePriceTv = null;
    target.allPriceTv = null;
    target.deletIv = null;
  }
}
