/*
 * Connects EditAddressActivity's annotated fields and click methods to views found under a root
 * view, and disconnects them in unbind. The constructor looks up and casts each required view into
 * the Activity's fields. The back and add buttons get debounced click listeners that call onBack
 * and editAddress. unbind nulls those fields, removes both listeners and refuses a second call.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * view2131296319 keeps the back button, and view2131296295 the add button, so unbind can remove
   * their listeners.
   */
  private View view2131296319;

  private View view2131296295;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the Activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has another type.
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
    target.streetEt = Utils.findRequiredViewAsType(source, R.id.streetEt, "field 'streetEt'", EditText.class);
    target.homeNoEt = Utils.findRequiredViewAsType(source, R.id.homeNoEt, "field 'homeNoEt'", EditText.class);
    target.guidPlaceEt = Utils.findRequiredViewAsType(source, R.id.guidPlaceEt, "field 'guidPlaceEt'", EditText.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.citySpinner, "field 'citySpinner'", Spinner.class);
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBack'");
    view2131296319 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.addingBtn, "method 'editAddress'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // target is checked and then nulled first, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEt = null;
    target.streetEt = null;
    target.homeNoEt = null;
    target.guidPlaceEt = null;
    target.citySpinner = null;
    target.mainLo = null;

    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
  }
}
