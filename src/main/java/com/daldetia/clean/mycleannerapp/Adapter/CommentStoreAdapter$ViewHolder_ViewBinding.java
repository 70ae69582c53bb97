/*
 * Connects a CommentStoreAdapter row holder to its views. The constructor finds the username and
 * comment TextViews and the RatingBar by ID and assigns them to the holder. unbind nulls all three
 * fields and the stored target.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class CommentStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentStoreAdapter.ViewHolder target;

  @UiThread
  public CommentStoreAdapter$ViewHolder_ViewBinding(CommentStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the row or has a different view type. Binding
    // therefore succeeds only when all three views exist.
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.usernameTv, "field 'usernameTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentStoreAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameTv = null;
    target.commentTv = null;
    target.ratingBar = null;
  }
}
