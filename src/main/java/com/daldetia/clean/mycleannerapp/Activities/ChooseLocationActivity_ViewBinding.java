/*
 * Binds the finish button of a ChooseLocationActivity. The constructor stores the button in
 * finishBtn and sends its clicks to onFinish. unbind undoes both, and only once.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View finishBtnView;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so it can fill the typed field and also receive the listener. A
    // missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onFinish'");
    target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", Button.class);
    finishBtnView = view;
    // The debouncing listener lets a rapid double tap call onFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishBtn = null;

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
