/*
 * Connects StorePreef's five @BindView fields to views in the inflated layout and later clears
 * them. The constructor looks up each id in the source view and casts it, failing at once if a
 * view is missing or of the wrong type. unbind nulls the same five fields and can succeed only
 * once.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;
import com.google.android.gms.maps.MapView;

public class StorePreef_ViewBinding implements Unbinder {
  private StorePreef target;

  @UiThread
  public StorePreef_ViewBinding(StorePreef target, View source) {
    this.target = target;

    // Each lookup names the field in its error message, so a missing or mistyped view reports
    // which field failed.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.allWeeksTv = Utils.findRequiredViewAsType(source, R.id.allWeeksTv, "field 'allWeeksTv'", TextView.class);
    target.fridayTv = Utils.findRequiredViewAsType(source, R.id.fridayTv, "field 'fridayTv'", TextView.class);
    target.bodyTv = Utils.findRequiredViewAsType(source, R.id.bodyTv, "field 'bodyTv'", TextView.class);
    target.websiteTv = Utils.findRequiredViewAsType(source, R.id.websiteTv, "field 'websiteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePreef target = this.target;
    // Because target is cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.allWeeksTv = null;
    target.fridayTv = null;
    target.bodyTv = null;
    target.websiteTv = null;
  }
}
