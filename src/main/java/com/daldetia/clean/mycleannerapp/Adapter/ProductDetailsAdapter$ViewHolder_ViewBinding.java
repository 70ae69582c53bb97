/*
 * Binds the three annotated views of a ProductDetailsAdapter.ViewHolder by id, and unbind()
 * detaches the holder and nulls them; calling unbind() twice throws.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ProductDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsAdapter.ViewHolder target;

  @UiThread
  public ProductDetailsAdapter$ViewHolder_ViewBinding(ProductDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when its id is missing from the row or
    // the view has another type.
    target.countTiltleTv = Utils.findRequiredViewAsType(source, R.id.countTiltleTv, "field 'countTiltleTv'", TextView.class);
    target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.singlePriceTv, "field 'singlePriceTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.allPriceTv, "field 'allPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the fields can still be cleared after the guard has
    // nulled this.target.
    ProductDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTiltleTv = null;
    target.singlePriceTv = null;
    target.allPriceTv = null;
  }
}
