/*
 * Routes continue-button clicks in LocationFragment's view to toDatePicker and removes that
 * listener on unbind; it assigns none of the fragment's view fields.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View view2131296406;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'toDatePicker'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDatePicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
