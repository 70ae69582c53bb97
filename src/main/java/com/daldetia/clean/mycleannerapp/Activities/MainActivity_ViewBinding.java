/*
 * Connects MainActivity's annotated fields to views found under a source view and routes clicks on
 * the two toolbar images to profilIv and toProfileEdite. Those two views are kept so that unbind
 * can remove their listeners and clear every bound field.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View profilIvView;

  private View profileEditIvView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent, so the layout must contain each of these views.
    view = Utils.findRequiredView(source, R.id.profilIv, "field 'profilIv' and method 'profilIv'");
    target.profilIv = Utils.castView(view, R.id.profilIv, "field 'profilIv'", ImageView.class);
    profilIvView = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profilIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.profileEditIv, "field 'profileEditIv' and method 'toProfileEdite'");
    target.profileEditIv = Utils.castView(view, R.id.profileEditIv, "field 'profileEditIv'", ImageView.class);
    profileEditIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toProfileEdite();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilIv = null;
    target.profileEditIv = null;
    target.toolbar_title = null;
    target.mainLo = null;

    profilIvView.setOnClickListener(null);
    profilIvView = null;
    profileEditIvView.setOnClickListener(null);
    profileEditIvView = null;
  }
}
