/*
 * Binds nine views of PaymentFragment by id and routes clicks on three views to its methods:
 * toAddAddressTv to tpAddAddress, uploadImageTv to uploadIpanImage and continueBtn to onMakeOrder.
 * Each click target is stored in its own field so unbind can remove the listener. The binding
 * works once: the constructor fills the fields, and unbind clears all nine and the three
 * listeners, throwing IllegalStateException on a second call.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  private View view2131296869;
  private View view2131296903;
  private View view2131296406;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, so binding stops at the
    // first mismatch and the remaining fields stay unset.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'",
        RadioGroup.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'",
        TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'",
        TextView.class);
    target.uploadIv = Utils.findRequiredViewAsType(source, R.id.uploadIv, "field 'uploadIv'",
        ImageView.class);
    target.nameEt =
        Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.bankSpinner =
        Utils.findRequiredViewAsType(source, R.id.bankSpinner, "field 'bankSpinner'", Spinner.class);
    target.ipanEt = Utils.findRequiredViewAsType(source, R.id.ipanEt, "field 'ipanEt'",
        EditText.class);
    target.transferLo = Utils.findRequiredViewAsType(source, R.id.transferLo, "field 'transferLo'",
        LinearLayout.class);
    target.addressSpinner = Utils.findRequiredViewAsType(source, R.id.addressSpinner,
        "field 'addressSpinner'", Spinner.class);
    // The string names the method this view serves and appears in the exception message if
    // toAddAddressTv is missing.
    view = Utils.findRequiredView(source, R.id.toAddAddressTv, "method 'tpAddAddress'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tpAddAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadImageTv, "method 'uploadIpanImage'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadIpanImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'onMakeOrder'");
    view2131296406 = view;
    // Unlike the other two handlers, onMakeOrder receives the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeOrder(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentFragment target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail immediately rather than
    // touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.addressTv = null;
    target.timeTv = null;
    target.uploadIv = null;
    target.nameEt = null;
    target.bankSpinner = null;
    target.ipanEt = null;
    target.transferLo = null;
    target.addressSpinner = null;

    // Each listener is detached before its field is dropped, so the views no longer reference the
    // fragment through the anonymous listeners.
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
