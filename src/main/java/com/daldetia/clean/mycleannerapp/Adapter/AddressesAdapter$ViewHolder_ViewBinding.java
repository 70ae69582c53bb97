/*
 * Links an AddressesAdapter.ViewHolder to the views of one address row. The constructor finds each
 * required child of source by id, casts it to its declared type and stores it in the holder's
 * field. unbind later clears those fields and drops the link to the holder. Each binding can be
 * unbound once.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class AddressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressesAdapter.ViewHolder target;

  @UiThread
  public AddressesAdapter$ViewHolder_ViewBinding(AddressesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.editIv, "field 'editIv'", ImageView.class);
    target.delteIv = Utils.findRequiredViewAsType(source, R.id.delteIv, "field 'delteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressesAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.editIv = null;
    target.delteIv = null;
  }
}
