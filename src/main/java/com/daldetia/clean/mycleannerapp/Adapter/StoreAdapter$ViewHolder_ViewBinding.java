/*
 * Looks up the image, title and star views of a store row by id and stores them in the holder,
 * then clears them on unbind; a second unbind throws.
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

public class StoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.ViewHolder target;

  @UiThread
  public StoreAdapter$ViewHolder_ViewBinding(StoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // its message.
    target.categorieIv = Utils.findRequiredViewAsType(source, R.id.categorieIv, "field 'categorieIv'", ImageView.class);
    target.categoriesTitleTv = Utils.findRequiredViewAsType(source, R.id.categoriesTitleTv, "field 'categoriesTitleTv'", TextView.class);
    target.starIv = Utils.findRequiredViewAsType(source, R.id.starIv, "field 'starIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorieIv = null;
    target.categoriesTitleTv = null;
    target.starIv = null;
  }
}
