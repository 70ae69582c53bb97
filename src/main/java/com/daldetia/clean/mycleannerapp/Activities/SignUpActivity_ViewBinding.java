/*
 * Links SignUpActivity's annotated fields to views in its layout and routes taps on the sign-up
 * button to onSign. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor assigns the fields, fails if a required view is missing or of the wrong
 * type, and registers a debouncing click listener. unbind clears the fields and listener and can
 * run only once.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view2131296766;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", AppCompatEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", AppCompatEditText.class);
    target.passwordConfirmationEt = Utils.findRequiredViewAsType(source, R.id.passwordConfirmationEt, "field 'passwordConfirmationEt'", AppCompatEditText.class);
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.signUpBtn, "method 'onSign'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.passwordET = null;
    target.passwordConfirmationEt = null;
    target.mainLo = null;

    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}
