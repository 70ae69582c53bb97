/*
 * Connects a MyFavouritesAdapter row holder to its views. The constructor finds three TextViews
 * (title, status and price) and two ImageViews by ID in the row view and assigns them to the
 * holder. unbind drops the target and nulls all five fields.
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

public class MyFavouritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFavouritesAdapter.ViewHolder target;

  @UiThread
  public MyFavouritesAdapter$ViewHolder_ViewBinding(MyFavouritesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    // imageTv and deletTv are looked up as ImageView. The IDs with those names in the row layout
    // must therefore be ImageViews, or the lookup throws.
    target.imageTv = Utils.findRequiredViewAsType(source, R.id.imageTv, "field 'imageTv'", ImageView.class);
    target.deletTv = Utils.findRequiredViewAsType(source, R.id.deletTv, "field 'deletTv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouritesAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.statusTv = null;
    target.imageTv = null;
    target.deletTv = null;
    target.priceTv = null;
  }
}
