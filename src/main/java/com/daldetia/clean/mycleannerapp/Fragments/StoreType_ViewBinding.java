/*
 * Attaches StoreType to its two option layouts. The constructor finds each required view by id,
 * stores it in the matching StoreType field and sets a debouncing click listener: tlb1Lo calls
 * toAddStore and tlb2Lo calls toAddStore2. unbind clears both fields and both listeners and may be
 * called only once.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class StoreType_ViewBinding implements Unbinder {
  private StoreType target;

  /**
   * These are the binding's own references to the clickable views, so unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View tlb1LoView;

  private View tlb2LoView;

  @UiThread
  public StoreType_ViewBinding(final StoreType target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tlb1Lo, "field 'tlb1Lo' and method 'toAddStore'");
    target.tlb1Lo = Utils.castView(view, R.id.tlb1Lo, "field 'tlb1Lo'", LinearLayout.class);
    tlb1LoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddStore();
      }
    });
    // The local view variable is reused for the second layout, while tlb1LoView keeps hold of the
    // first.
    view = Utils.findRequiredView(source, R.id.tlb2Lo, "field 'tlb2Lo' and method 'toAddStore2'");
    target.tlb2Lo = Utils.castView(view, R.id.tlb2Lo, "field 'tlb2Lo'", LinearLayout.class);
    tlb2LoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddStore2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlb1Lo = null;
    target.tlb2Lo = null;

    tlb1LoView.setOnClickListener(null);
    tlb1LoView = null;
    tlb2LoView.setOnClickListener(null);
    tlb2LoView = null;
  }
}
