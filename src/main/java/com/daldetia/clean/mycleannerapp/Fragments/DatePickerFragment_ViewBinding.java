/*
 * Connects DatePickerFragment to its inflated view. The constructor assigns timePickerRv and
 * routes continue-button clicks to toDatePicker, and unbind clears both, so the fragment no longer
 * holds its views.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  /**
   * Kept so that unbind can remove the click listener from the continue button.
   */
  private View view2131296406;

  @UiThread
  public DatePickerFragment_ViewBinding(final DatePickerFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no RecyclerView with this id.
    target.timePickerRv = Utils.findRequiredViewAsType(source, R.id.timePickerRv, "field 'timePickerRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'toDatePicker'");
    view2131296406 = view;
    // Clicks reach toDatePicker with the clicked view, which the fragment uses as the Snackbar
    // anchor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDatePicker(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerRv = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
