/*
 * Connects the twelve @BindView fields of ProductDetailsActivity to their views by resource ID,
 * searching from a given root view. Each lookup is required and typed, so a missing ID or a view
 * of another class fails during binding instead of leaving the field null. unbind is the reverse:
 * it nulls each of those fields and drops the target reference. A second unbind call on the same
 * binding throws IllegalStateException, because the target is already gone.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    private ProductDetailsActivity target;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        // The target is kept only so that unbind can later clear the same fields.
        this.target = target;

        // The string argument names the field in the error raised when the view is missing or has
        // the wrong type.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.favouriteIv = Utils.findRequiredViewAsType(source, R.id.favouriteIv, "field 'favouriteIv'", ImageView.class);
        target.noCommentTv = Utils.findRequiredViewAsType(source, R.id.noCommentTv, "field 'noCommentTv'", TextView.class);
        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.commentsRv, "field 'commentsRv'", RecyclerView.class);
        target.imagesVp = Utils.findRequiredViewAsType(source, R.id.imagesVp, "field 'imagesVp'", ViewPager.class);
        target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
        target.makeCommentLo = Utils.findRequiredViewAsType(source, R.id.makeCommentLo, "field 'makeCommentLo'", LinearLayout.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.bodyTv = Utils.findRequiredViewAsType(source, R.id.bodyTv, "field 'bodyTv'", TextView.class);
        target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // A null target means unbind has already run once on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.toolbar_title = null;
        target.priceTv = null;
        target.favouriteIv = null;
        target.noCommentTv = null;
        target.commentsRv = null;
        target.imagesVp = null;
        target.sendIv = null;
        target.commentEt = null;
        target.makeCommentLo = null;
        target.backBtn = null;
        target.bodyTv = null;
        target.mainLo = null;
    }
}
