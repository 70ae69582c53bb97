/*
 * Binds the store list, the slider pager and its page indicator of AllShops into the fragment's
 * fields, and unbind nulls them again. No click handlers are wired here. A missing id or a view of
 * the wrong type makes the constructor fail. A second unbind throws because target is already
 * null.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

import me.relex.circleindicator.CircleIndicator;

public class AllShops_ViewBinding implements Unbinder {
  private AllShops target;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source.
   */
  @UiThread
  public AllShops_ViewBinding(AllShops target, View source) {
    this.target = target;

    target.shopsRv = Utils.findRequiredViewAsType(source, R.id.shopsRv, "field 'shopsRv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view id is indicator, while the field it fills is named circleIndicator.
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShops target = this.target;
    // Makes unbind one-shot. Clearing target before the fields marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopsRv = null;
    target.viewPager = null;
    target.circleIndicator = null;
  }
}
