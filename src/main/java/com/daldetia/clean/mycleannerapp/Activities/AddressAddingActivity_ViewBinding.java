/*
 * Connects AddressAddingActivity's @BindView fields and its add-button handler to views in the
 * inflated layout, and unbind undoes that. The constructor looks up each required view and fails
 * fast if one is missing or of the wrong type. It keeps the button so unbind can remove the click
 * listener. The activity's _en fields are not set here.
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

public class AddressAddingActivity_ViewBinding implements Unbinder {
    private AddressAddingActivity target;

    private View view2131296295;

    @UiThread
    public AddressAddingActivity_ViewBinding(AddressAddingActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressAddingActivity_ViewBinding(final AddressAddingActivity target, View source) {
        this.target = target;

        View view;
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
        target.streetEt = Utils.findRequiredViewAsType(source, R.id.streetEt, "field 'streetEt'", EditText.class);
        target.homeNoEt = Utils.findRequiredViewAsType(source, R.id.homeNoEt, "field 'homeNoEt'", EditText.class);
        target.guidPlaceEt = Utils.findRequiredViewAsType(source, R.id.guidPlaceEt, "field 'guidPlaceEt'", EditText.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.citySpinner, "field 'citySpinner'", Spinner.class);
        target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.addingBtn, "method 'postAddress'");
        view2131296295 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap does not post the address twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.postAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressAddingActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressEt = null;
        target.streetEt = null;
        target.homeNoEt = null;
        target.guidPlaceEt = null;
        target.citySpinner = null;
        target.mainLo = null;

        view2131296295.setOnClickListener(null);
        view2131296295 = null;
    }
}
