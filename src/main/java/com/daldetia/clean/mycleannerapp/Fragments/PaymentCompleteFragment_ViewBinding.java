/*
 * Connects PaymentCompleteFragment to its layout: two TextView fields and the continueBtn click
 * handler. The button view is kept in a field so unbind can detach its listener.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

/**
 * Binds priceTv and addressTv and routes continueBtn clicks to toMain. Any missing id throws
 * while binding.
 */
public class PaymentCompleteFragment_ViewBinding implements Unbinder {
  private PaymentCompleteFragment target;

  private View view2131296406;

  @UiThread
  public PaymentCompleteFragment_ViewBinding(final PaymentCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // findRequiredView throws if continueBtn is missing; the message names toMain so the failure
    // points to the handler that needs it.
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'toMain'");
    view2131296406 = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // been handled, so toMain is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.addressTv = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment. This
    // must happen before the field is nulled, because the field is the only handle on the view.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
