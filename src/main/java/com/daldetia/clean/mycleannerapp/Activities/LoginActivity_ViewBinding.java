/*
 * Connects LoginActivity's annotated fields and handlers to its views. The constructor finds each
 * view under the given root, fills the two inputs and the root layout, and attaches listeners that
 * call onLogin and toSignUp. unbind undoes all of this.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Holds the login button view so unbind can detach its listener.
   */
  private View view2131296582;

  private View view2131296872;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type.
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", AppCompatEditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.passwordET, "field 'passwordET'", AppCompatEditText.class);
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'onLogin'");
    view2131296582 = view;
    // DebouncingOnClickListener ignores clicks that come too close together, which limits repeated
    // login requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSignUpTv, "method 'toSignUp'");
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSignUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.passwordET = null;
    target.mainLo = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // click handlers.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
  }
}
