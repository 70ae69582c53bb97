/*
 * Connects an AddingStoreFragment to the views of its layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it on the fragment, and it sends clicks on
 * three of those views to fragment methods through debouncing listeners. unbind undoes this by
 * nulling the same fields and detaching the three listeners. It may run only once per binding,
 * because a second call finds target already null and throws. The three clickable views are also
 * kept in fields here so that unbind can still reach them after the fragment's fields are cleared.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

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

public class AddingStoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddingStoreFragment target;

  /**
   * Holds the addImagIv view only so that unbind can remove its click listener.
   */
  private View view2131296293;

  /**
   * Holds the addBtn view only so that unbind can remove its click listener.
   */
  private View view2131296292;

  /**
   * Holds the toLocationIv view only so that unbind can remove its click listener.
   */
  private View view2131296871;

  /**
   * Must run on the UI thread. Every lookup here is required, so a layout that lacks one of these
   * ids, or that holds a view of a different type, fails in this constructor instead of leaving a
   * null field.
   */
  @UiThread
  public AddingStoreFragment_ViewBinding(final AddingStoreFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string names both,
    // for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.addImagIv, "field 'addImagIv' and method 'uploadImageIv'");
    target.addImagIv = Utils.castView(view, R.id.addImagIv, "field 'addImagIv'", ImageView.class);
    view2131296293 = view;
    // The debouncing listener keeps a quick double tap from calling uploadImageIv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImageIv();
      }
    });
    // The views from here on need no click handling, so each is found and cast in one step.
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shopNameEt, "field 'shopNameEt'", EditText.class);
    target.shopAddressEt = Utils.findRequiredViewAsType(source, R.id.shopAddressEt, "field 'shopAddressEt'", EditText.class);
    target.bodyEt = Utils.findRequiredViewAsType(source, R.id.bodyEt, "field 'bodyEt'", EditText.class);
    target.allweakEt = Utils.findRequiredViewAsType(source, R.id.allweakEt, "field 'allweakEt'", EditText.class);
    target.fridayEt = Utils.findRequiredViewAsType(source, R.id.fridayEt, "field 'fridayEt'", EditText.class);
    // A second set of the same five text inputs, under ids ending in _en.
    target.shopNameEt_en = Utils.findRequiredViewAsType(source, R.id.shopNameEt_en, "field 'shopNameEt_en'", EditText.class);
    target.shopAddressEt_en = Utils.findRequiredViewAsType(source, R.id.shopAddressEt_en, "field 'shopAddressEt_en'", EditText.class);
    target.bodyEt_en = Utils.findRequiredViewAsType(source, R.id.bodyEt_en, "field 'bodyEt_en'", EditText.class);
    target.allweakEt_en = Utils.findRequiredViewAsType(source, R.id.allweakEt_en, "field 'allweakEt_en'", EditText.class);
    target.fridayEt_en = Utils.findRequiredViewAsType(source, R.id.fridayEt_en, "field 'fridayEt_en'", EditText.class);
    // The addBtn view is bound the same way as addImagIv, and its clicks call addStore.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'addStore'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", AppCompatButton.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStore();
      }
    });
    // The toLocationIv view is bound the same way, and its clicks call toLocation.
    view = Utils.findRequiredView(source, R.id.toLocationIv, "field 'toLocationIv' and method 'toLocation'");
    target.toLocationIv = Utils.castView(view, R.id.toLocationIv, "field 'toLocationIv'", ImageView.class);
    view2131296871 = view;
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
    target.subCatSpinner = Utils.findRequiredViewAsType(source, R.id.subCatSpinner, "field 'subCatSpinner'", Spinner.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddingStoreFragment target = this.target;
    // The null check on target makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its destroyed view without holding on
    // to it.
    target.addImagIv = null;
    target.shopNameEt = null;
    target.shopAddressEt = null;
    target.bodyEt = null;
    target.allweakEt = null;
    target.fridayEt = null;
    target.shopNameEt_en = null;
    target.shopAddressEt_en = null;
    target.bodyEt_en = null;
    target.allweakEt_en = null;
    target.fridayEt_en = null;
    target.addBtn = null;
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
    target.subCatSpinner = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, each of which
    // refers to the fragment.
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
  }
}
