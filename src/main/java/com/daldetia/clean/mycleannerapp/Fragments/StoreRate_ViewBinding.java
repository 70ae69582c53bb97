/*
 * Connects a StoreRate instance to the views in an inflated layout. The constructor looks up each
 * view by id, assigns it to the matching StoreRate field and routes the send icon's clicks to
 * makeComment; unbind undoes all of this. Each binding is used once: build it for one view
 * hierarchy and call unbind once when those views go away, because a second call throws.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class StoreRate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private StoreRate target;

  /**
   * Kept apart from target.sendIv so unbind can still detach the click listener after the target's
   * fields have been cleared.
   */
  private View sendIvView;

  @UiThread
  public StoreRate_ViewBinding(final StoreRate target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description names both the field and the
    // click handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'makeComment'");
    target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // fast double tap calls makeComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeComment(p0);
      }
    });
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    // This is the only optional lookup. If the layout has no commentsRv, the field becomes null
    // instead of throwing, so StoreRate code that uses it must allow for null.
    target.commentsRv = Utils.findOptionalViewAsType(source, R.id.commentsRv, "field 'commentsRv'", RecyclerView.class);
    target.noCommentTv = Utils.findRequiredViewAsType(source, R.id.noCommentTv, "field 'noCommentTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarHead = Utils.findRequiredViewAsType(source, R.id.ratingBarHead, "field 'ratingBarHead'", RatingBar.class);
    target.commentLo = Utils.findRequiredViewAsType(source, R.id.commentLo, "field 'commentLo'", LinearLayout.class);
    target.rateLo = Utils.findRequiredViewAsType(source, R.id.rateLo, "field 'rateLo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields so that a later unbind fails the null check
    // above.
    this.target = null;

    target.sendIv = null;
    target.commentEt = null;
    target.commentsRv = null;
    target.noCommentTv = null;
    target.ratingBar = null;
    target.ratingBarHead = null;
    target.commentLo = null;
    target.rateLo = null;

    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
