package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

/**
 * Binds the list and empty-message views and sends clicks on toAddAddress to the fragment.
 */
public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  private View view2131296868;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.addressRv, "field 'addressRv'", RecyclerView.class);
    target.emptyRvTv = Utils.findRequiredViewAsType(source, R.id.emptyRvTv, "field 'emptyRvTv'", TextView.class);
    // toAddAddress has only a click method here and no field. The view is still required, so bind
    // fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.toAddAddress, "method 'toAddAddress'");
    view2131296868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRv = null;
    target.emptyRvTv = null;

    view2131296868.setOnClickListener(null);
    view2131296868 = null;
  }
}
