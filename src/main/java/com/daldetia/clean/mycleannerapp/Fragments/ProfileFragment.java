/*
 * Shows the stored user profile: name, phone, email and an avatar loaded with Glide, plus labels
 * and a toolbar title in the chosen language. onAttach casts the host activity to both callback
 * interfaces. onCreateView sends MainActivity.profileEdit to the host, and onDestroyView sends
 * MainActivity.profile, so the host is told when this view appears and goes away. onResume reloads
 * the stored user data each time the screen returns to the foreground.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.ProfileEditSwitchInterface;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProfileFragment extends Fragment {

  @BindView(R.id.emailTv)
  TextView emailTv;
  @BindView(R.id.phoneTv)
  TextView phoneTv;
  @BindView(R.id.nameTv)
  TextView nameTv;

  Unbinder unbinder;
  @BindView(R.id.headIv)
  ImageView headIv;
  TextView NAME, PHONE, EMAIL;
  GlobalReferences globalReferences;
  ToolbarTitleInterface toolbarTitleInterface;
  ProfileEditSwitchInterface profileEditSwitchInterface;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    GlobalReferences.changeFont("fonts/cairo_regular.ttf");
    View root = inflater.inflate(R.layout.profile_fragment, container, false);
    unbinder = ButterKnife.bind(this, root);
    globalReferences =new GlobalReferences(getContext());
    // Relies on onAttach having already set profileEditSwitchInterface, which the lifecycle
    // guarantees before onCreateView.
    profileEditSwitchInterface.sendProfileOrEditProfile(MainActivity.profileEdit);

    NAME = (TextView) root.findViewById(R.id.nameID);
    PHONE = (TextView) root.findViewById(R.id.PhoneID);
    EMAIL = (TextView) root.findViewById(R.id.EmailID);
    if (!globalReferences.getLanguage().equals("en")){
      NAME.setText("الاسم");
      PHONE.setText("الهاتف");
      EMAIL.setText("البريد الالكتروني");
    }else {
      NAME.setText("Name");
      PHONE.setText("Phone");
      EMAIL.setText("Email Address");
    }
    setRetainInstance(true);
    return root;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Done in onResume rather than onCreateView so values saved elsewhere appear whenever the
    // screen comes back into view.
    nameTv.setText(globalReferences.getUserName());
    phoneTv.setText(globalReferences.getUserPhone());
    emailTv.setText(globalReferences.getUserEmail());
    // The image URL is the stored image name appended to Urls.user_imagedPath; the user drawable
    // is shown while loading and on failure.
    Glide.with(getContext())
        .load(Urls.user_imagedPath + globalReferences.getUserImaget())
        .apply(new RequestOptions().placeholder(R.drawable.user).error(R.drawable.user))
        .into(headIv);
    if (!globalReferences.getLanguage().equals("en")) {
      toolbarTitleInterface.setTitle("الصفحة الشخصية");
    }else {
      toolbarTitleInterface.setTitle("My Profile");
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(CalligraphyContextWrapper.wrap(context));

    // Both casts throw ClassCastException unless the host activity implements both interfaces.
    profileEditSwitchInterface = (ProfileEditSwitchInterface) getActivity();
    toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs before unbind, while the host reference from onAttach is still set.
    profileEditSwitchInterface.sendProfileOrEditProfile(MainActivity.profile);
    unbinder.unbind();
  }
}
