/*
 * Fills the seven view fields of a shop row's ViewHolder from the row view by id in its
 * constructor, and nulls them all in unbind. The target reference is its only state. unbind clears
 * it before the fields, so a second call finds it null and throws instead of running again.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopAdapter.ViewHolder target;

  @UiThread
  public ShopAdapter$ViewHolder_ViewBinding(ShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message, so the row layout must contain all seven ids with matching types.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shopIv, "field 'shopIv'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.shopDeliveryTv = Utils.findRequiredViewAsType(source, R.id.shopDeliveryTv, "field 'shopDeliveryTv'", TextView.class);
    target.shopAddresTv = Utils.findRequiredViewAsType(source, R.id.shopAddresTv, "field 'shopAddresTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIv = null;
    target.shopNameTv = null;
    target.idTv = null;
    target.ratingBar = null;
    target.shopDeliveryTv = null;
    target.shopAddresTv = null;
    target.cardView = null;
  }
}
