/*
 * Connects EditProfileActivity's annotated fields and click methods to views found under a root
 * view, and disconnects them in unbind. The image view and the edit button are both stored fields
 * and click targets, the back button is only a click target, and the other views are plain fields.
 * Each click goes through a debounced listener to uploadImageIv, onEditProfile or onBack. unbind
 * nulls every field, removes all three listeners and throws if called twice.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldetia.clean.mycleannerapp.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Keeps the three clickable views so unbind can remove their listeners.
   */
  private View view2131296902;

  private View view2131296447;

  private View view2131296319;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast with castView, because the same view serves both the
    // uploadImageIv field and its click method.
    view = Utils.findRequiredView(source, R.id.uploadImageIv, "field 'uploadImageIv' and method 'uploadImageIv'");
    target.uploadImageIv = Utils.castView(view, R.id.uploadImageIv, "field 'uploadImageIv'", ImageView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadImageIv();
      }
    });
    target.firstnameEt = Utils.findRequiredViewAsType(source, R.id.firstnameEt, "field 'firstnameEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editProfileBtn, "field 'editProfileBtn' and method 'onEditProfile'");
    target.editProfileBtn = Utils.castView(view, R.id.editProfileBtn, "field 'editProfileBtn'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, matching the View parameter of onEditProfile.
        target.onEditProfile(p0);
      }
    });
    target.mainLo = Utils.findRequiredViewAsType(source, R.id.mainLo, "field 'mainLo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBack'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is nulled right after the check, so a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadImageIv = null;
    target.firstnameEt = null;
    target.emailEt = null;
    target.phoneEt = null;
    target.editProfileBtn = null;
    target.mainLo = null;

    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
