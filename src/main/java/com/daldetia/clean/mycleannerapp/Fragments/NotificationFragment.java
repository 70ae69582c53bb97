/*
 * Fetches the user's notifications with Retrofit and shows them in a RecyclerView, or shows a
 * message in the chosen language when the list is empty. onAttach caches the host activity as the
 * toolbar-title callback. onCreateView binds the views, creates GlobalReferences and sends the
 * request. onResume sets the toolbar title, so it depends on globalPrefrencies having been set in
 * onCreateView, which the fragment lifecycle runs first. The request's callback fills the
 * RecyclerView and the empty-state text, which ButterKnife bound and clears again in
 * onDestroyView.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Adapter.NotificationAdapter;
import com.daldetia.clean.mycleannerapp.Models.NotificationModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NotificationFragment extends Fragment {

  @BindView(R.id.notificationRv)
  RecyclerView notificationRv;
  @BindView(R.id.noCommentTv)
  TextView noCommentTv;
  Unbinder unbinder;

  GlobalReferences globalPrefrencies;

  ToolbarTitleInterface toolbarTitleInterface;
  NotificationAdapter notificationAdapter;

  @Override
  public void onResume() {
    super.onResume();
    // Any language value other than exactly "en" selects the non-English title, and a null
    // language would throw a NullPointerException here.
    if (!globalPrefrencies.getLanguage().equals("en")) {
      toolbarTitleInterface.setTitle("الاشعارات");
    } else {
      toolbarTitleInterface.setTitle("Notifications");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    GlobalReferences.changeFont("fonts/cairo_regular.ttf");
    View root = inflater.inflate(R.layout.notification_fragment, container, false);
    unbinder = ButterKnife.bind(this, root);
    globalPrefrencies = new GlobalReferences(getContext());
    // A retained instance survives configuration changes, but its view is still rebuilt, so
    // onCreateView runs again and sends the request again.
    setRetainInstance(true);
    onGetNotification();
    return root;
  }

  private void onGetNotification() {

    // Prefixes the stored API token with "Bearer ", then queues the call asynchronously; on
    // Android, Retrofit delivers the callback on the main thread, so views can be touched
    // directly.
    RetroWeb.getClient()
        .create(ServiceApi.class)
        .onGetNotifications("Bearer " + globalPrefrencies.getUserApiToken())
        .enqueue(new Callback<List<NotificationModel>>() {
          @Override
          public void onResponse(Call<List<NotificationModel>> call,
              Response<List<NotificationModel>> response) {
            // A null body, which Retrofit gives for a non-2xx response, leaves the view exactly as
            // it was inflated.
            if (response.body() != null) {

              notificationAdapter = new NotificationAdapter(getContext(), response.body());

              // If the view is destroyed before the response arrives, unbind has set the bound
              // fields to null; the resulting exception is caught and only logged.
              try {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                notificationRv.setLayoutManager(layoutManager);
                notificationRv.setItemAnimator(new DefaultItemAnimator());
                notificationRv.setAdapter(notificationAdapter);
                notificationRv.setNestedScrollingEnabled(true);

                // With one or more items the list is shown and the message hidden; with zero items
                // the visibilities are swapped and the message text is set.
                if (!response.body().isEmpty()) {
                  noCommentTv.setVisibility(View.GONE);
                  notificationRv.setVisibility(View.VISIBLE);
                } else {
                  if (!globalPrefrencies.getLanguage().equals("en")) {
                    noCommentTv.setText("لا توجد اشعارات");
                  } else {
                    noCommentTv.setText("no Notification");
                  }
                  noCommentTv.setVisibility(View.VISIBLE);
                  notificationRv.setVisibility(View.GONE);
                }
              } catch (Exception e) {
                Log.i("layoutManager", "storeComment");
              }
            }
          }

          @Override
          public void onFailure(Call<List<NotificationModel>> call, Throwable t) {

          }
        });
  }

  /**
   * Replaces whatever is in frame_container with the given fragment and records the transaction on
   * the back stack, so Back restores the previous fragment.
   */
  private void loadFragment(Fragment fragment) {
    // load fragment
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.frame_container, fragment);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Sets both bound views to null; a second unbind on the same binding throws
    // IllegalStateException.
    unbinder.unbind();
  }

  @Override
  public void onAttach(Context context) {
    // Wraps the context with Calligraphy for font handling. The cast throws ClassCastException if
    // the host activity does not implement ToolbarTitleInterface.
    super.onAttach(CalligraphyContextWrapper.wrap(context));
    toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
  }
}
