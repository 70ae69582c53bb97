/*
 * Finds NotificationFragment's RecyclerView and empty-state TextView by id and stores them in its
 * fields. unbind clears those fields and allows only one call per binding.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not of the requested class, so a layout mismatch fails at bind time.
    target.notificationRv =
        Utils.findRequiredViewAsType(source, R.id.notificationRv, "field 'notificationRv'",
            RecyclerView.class);
    target.noCommentTv = Utils.findRequiredViewAsType(source, R.id.noCommentTv, "field 'noCommentTv'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // Clearing target first means any later call sees null and throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRv = null;
    target.noCommentTv = null;
  }
}
