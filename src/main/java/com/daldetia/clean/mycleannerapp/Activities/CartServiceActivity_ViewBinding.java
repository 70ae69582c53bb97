/*
 * Connects a CartServiceActivity to activity_cart's views. The constructor fills cartRvv,
 * cartPriceTv, countTv, clearCartIv and emptyCartTv from the source view. Clicks on the clear icon
 * go to setClearCart and clicks on the pay button go to toPayment. unbind reverses everything and
 * may be called only once.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class CartServiceActivity_ViewBinding implements Unbinder {
  private CartServiceActivity target;

  /**
   * The raw clicked views are remembered so unbind can take their listeners off again.
   */
  private View clearCartIvView;

  private View buttonView;

  @UiThread
  public CartServiceActivity_ViewBinding(CartServiceActivity target) {
    // With no source given, ids are searched in the window's decor view, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartServiceActivity_ViewBinding(final CartServiceActivity target, View source) {
    this.target = target;

    View view;
    target.cartRvv = Utils.findRequiredViewAsType(source, R.id.cartShopRv, "field 'cartRvv'", RecyclerView.class);
    target.cartPriceTv = Utils.findRequiredViewAsType(source, R.id.cartPriceeTv, "field 'cartPriceTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.counttTv, "field 'countTv'", TextView.class);
    // One lookup serves both the clearCartIv field and the setClearCart listener. If the id is
    // absent, the quoted description names both in the failure.
    view = Utils.findRequiredView(source, R.id.clearCartIv, "field 'clearCartIv' and method 'setClearCart'");
    target.clearCartIv = Utils.castView(view, R.id.clearCartIv, "field 'clearCartIv'", ImageView.class);
    clearCartIvView = view;
    // Debouncing means a burst of taps produces one setClearCart call until the main thread has
    // processed the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClearCart(p0);
      }
    });
    target.emptyCartTv = Utils.findRequiredViewAsType(source, R.id.emptyCartTv, "field 'emptyCartTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'toPayment'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartServiceActivity target = this.target;
    // The target is cleared first, so a repeated unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartRvv = null;
    target.cartPriceTv = null;
    target.countTv = null;
    target.clearCartIv = null;
    target.emptyCartTv = null;

    // Listeners are removed before the view references are dropped so the views no longer reach
    // the activity.
    clearCartIvView.setOnClickListener(null);
    clearCartIvView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
