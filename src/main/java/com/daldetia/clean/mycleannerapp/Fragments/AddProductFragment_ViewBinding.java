/*
 * Connects the views of an add-product layout to fields and click handlers of an
 * AddProductFragment, and later disconnects them. The constructor looks up each view by id,
 * failing if a required one is absent. It also attaches two debounced click listeners that call
 * back into the fragment. unbind may run only once, and afterwards the fragment's view fields are
 * null.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class AddProductFragment_ViewBinding implements Unbinder {
  private AddProductFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. addBtn has no matching
   * field in the fragment, only a method binding.
   */
  private View addImagIvView;

  private View addBtnView;

  @UiThread
  public AddProductFragment_ViewBinding(final AddProductFragment target, View source) {
    this.target = target;

    View view;
    target.productNameEt = Utils.findRequiredViewAsType(source, R.id.productNameEt, "field 'productNameEt'", EditText.class);
    target.bodyEt = Utils.findRequiredViewAsType(source, R.id.bodyEt, "field 'bodyEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
    target.couponEt = Utils.findRequiredViewAsType(source, R.id.couponEt, "field 'couponEt'", EditText.class);
    target.dateEt = Utils.findRequiredViewAsType(source, R.id.dateEt, "field 'dateEt'", EditText.class);
    target.categoriesSpinner = Utils.findRequiredViewAsType(source, R.id.categoriesSpinner, "field 'categoriesSpinner'", Spinner.class);
    target.subCatSpinner = Utils.findRequiredViewAsType(source, R.id.subCatSpinner, "field 'subCatSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.addImagIv, "field 'addImagIv' and method 'uploadImageIv'");
    target.addImagIv = Utils.castView(view, R.id.addImagIv, "field 'addImagIv'", ImageView.class);
    addImagIvView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap makes only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImageIv();
      }
    });
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "method 'addProduct'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so addProduct receives the addBtn view.
        target.addProduct(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of dereferencing the listener
    // views, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productNameEt = null;
    target.bodyEt = null;
    target.priceEt = null;
    target.couponEt = null;
    target.dateEt = null;
    target.categoriesSpinner = null;
    target.subCatSpinner = null;
    target.addImagIv = null;
    target.mainLo = null;

    // Removing the listeners stops a late click from calling into a fragment whose view fields are
    // now null.
    addImagIvView.setOnClickListener(null);
    addImagIvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
