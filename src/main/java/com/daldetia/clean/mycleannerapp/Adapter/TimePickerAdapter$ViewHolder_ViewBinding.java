/*
 * Binds the single time text view of a time slot row by id on construction and clears it on
 * unbind, which can be called only once before it throws.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class TimePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimePickerAdapter.ViewHolder target;

  @UiThread
  public TimePickerAdapter$ViewHolder_ViewBinding(TimePickerAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the row has no such TextView.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
  }
}
