/*
 * Connects a CartActivity to its layout. The constructor looks up five views by id and stores them
 * in the activity's fields. It also sends clicks on the clear-cart icon to setClearCart and clicks
 * on the pay button to toPayment. unbind undoes all of this exactly once, clearing the fields and
 * detaching the listeners.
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

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * This field and buttonView are kept only so unbind can remove the listeners installed here.
   */
  private View clearCartIvView;

  private View buttonView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Binding against the window's decor view makes every id lookup search the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.cartRvv = Utils.findRequiredViewAsType(source, R.id.cartShopRv, "field 'cartRvv'", RecyclerView.class);
    target.cartPriceTv = Utils.findRequiredViewAsType(source, R.id.cartPriceeTv, "field 'cartPriceTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.counttTv, "field 'countTv'", TextView.class);
    // Fetched as a plain View because the same view both fills a typed field and receives a
    // listener. A missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.clearCartIv, "field 'clearCartIv' and method 'setClearCart'");
    target.clearCartIv = Utils.castView(view, R.id.clearCartIv, "field 'clearCartIv'", ImageView.class);
    clearCartIvView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches setClearCart once.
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
    CartActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartRvv = null;
    target.cartPriceTv = null;
    target.countTv = null;
    target.clearCartIv = null;
    target.emptyCartTv = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity after the
    // binding is cleared.
    clearCartIvView.setOnClickListener(null);
    clearCartIvView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
