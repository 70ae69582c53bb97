/*
 * Wires EditStoreActivity's annotated fields and click handlers to views in the current layout,
 * and undoes that in unbind. The constructor finds each required view by id and casts it to its
 * field's type. For the three clickable views it keeps the view and attaches a debouncing listener
 * that forwards to the matching activity method. unbind clears the fields and listeners and may
 * run only once.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class EditStoreActivity_ViewBinding implements Unbinder {
  private EditStoreActivity target;

  private View addImagIvView;

  private View editBtnView;

  private View toLocationIvView;

  @UiThread
  public EditStoreActivity_ViewBinding(EditStoreActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStoreActivity_ViewBinding(final EditStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.addImagIv, "field 'addImagIv' and method 'uploadImageIv'");
    target.addImagIv = Utils.castView(view, R.id.addImagIv, "field 'addImagIv'", ImageView.class);
    addImagIvView = view;
    // The debouncing listener filters rapid repeat taps before forwarding them to uploadImageIv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImageIv();
      }
    });
    // findRequiredViewAsType combines the required lookup and the cast in one call.
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shopNameEt, "field 'shopNameEt'", EditText.class);
    target.shopAddressEt = Utils.findRequiredViewAsType(source, R.id.shopAddressEt, "field 'shopAddressEt'", EditText.class);
    target.bodyEt = Utils.findRequiredViewAsType(source, R.id.bodyEt, "field 'bodyEt'", EditText.class);
    target.allweakEt = Utils.findRequiredViewAsType(source, R.id.allweakEt, "field 'allweakEt'", EditText.class);
    target.fridayEt = Utils.findRequiredViewAsType(source, R.id.fridayEt, "field 'fridayEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onEditProfile'");
    target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", AppCompatButton.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toLocationIv, "field 'toLocationIv' and method 'toLocation'");
    target.toLocationIv = Utils.castView(view, R.id.toLocationIv, "field 'toLocationIv'", ImageView.class);
    toLocationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLocation();
      }
    });
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.citySpinner, "field 'citySpinner'", Spinner.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.websiteEt = Utils.findRequiredViewAsType(source, R.id.websiteEt, "field 'websiteEt'", EditText.class);
    target.morInfoLo = Utils.findRequiredViewAsType(source, R.id.morInfoLo, "field 'morInfoLo'", LinearLayout.class);
    target.locationLo = Utils.findRequiredViewAsType(source, R.id.locationLo, "field 'locationLo'", LinearLayout.class);
    target.noDeleveryRb = Utils.findRequiredViewAsType(source, R.id.noDeleveryRb, "field 'noDeleveryRb'", AppCompatRadioButton.class);
    target.deleveryRb = Utils.findRequiredViewAsType(source, R.id.deleveryRb, "field 'deleveryRb'", AppCompatRadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoreActivity target = this.target;
    // target is set to null below, so a second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImagIv = null;
    target.shopNameEt = null;
    target.shopAddressEt = null;
    target.bodyEt = null;
    target.allweakEt = null;
    target.fridayEt = null;
    target.editBtn = null;
    target.toLocationIv = null;
    target.citySpinner = null;
    target.phoneEt = null;
    target.websiteEt = null;
    target.morInfoLo = null;
    target.locationLo = null;
    target.noDeleveryRb = null;
    target.deleveryRb = null;
    target.radioGroup = null;
    target.mainLo = null;

    // Removing the listeners stops the views holding the activity through the anonymous classes
    // that call into target.
    addImagIvView.setOnClickListener(null);
    addImagIvView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    toLocationIvView.setOnClickListener(null);
    toLocationIvView = null;
  }
}
