/*
 * Lists the saved addresses of the stored user and links to a screen for adding a new one. On each
 * resume the fragment calls onGetAddress, then sets the toolbar title and the button text in
 * English or Arabic according to the stored language. onGetAddress fetches the list asynchronously
 * with Retrofit. On the main-thread callback it rebuilds the adapter, and it shows a message when
 * the list comes back empty. The bound view fields are cleared in onDestroyView, so the callback
 * checks addressRv before it touches the list. The host activity must implement
 * ToolbarTitleInterface.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.AddressAddingActivity;
import com.daldetia.clean.mycleannerapp.Adapter.AddressesAdapter;
import com.daldetia.clean.mycleannerapp.Models.AddressesResponse;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;
import com.daldetia.clean.mycleannerapp.Utils.ProfileEditSwitchInterface;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddressFragment extends Fragment {
    /**
     * A new adapter is built on every successful fetch.
     */
    AddressesAdapter mAdapter;
    @BindView(R.id.addressRv)
    RecyclerView addressRv;
    Unbinder unbinder;
    GlobalReferences globalReferences;
    /**
     * Found by hand in onCreateView rather than bound by ButterKnife. Its click is still wired to
     * toAddAddress by the binder.
     */
    TextView textViewtoAddAddress;
    @BindView(R.id.emptyRvTv)
    TextView emptyRvTv;

    ProfileEditSwitchInterface profileEditSwitchInterface;
    ToolbarTitleInterface toolbarTitleInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.address_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created per view from the current context. onResume and the callback read the language
        // and the user id through it, so it must exist before the first resume.
        globalReferences=new GlobalReferences(getContext());
        textViewtoAddAddress = (TextView) view.findViewById(R.id.toAddAddress);

        // The fragment instance survives configuration changes, but its view is still recreated,
        // so onCreateView binds again each time.
        setRetainInstance(true);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        // The context is wrapped so that Calligraphy fonts apply. The cast throws
        // ClassCastException if the host activity does not implement ToolbarTitleInterface.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        toolbarTitleInterface=(ToolbarTitleInterface)getActivity();
    }

    @OnClick(R.id.toAddAddress)
    public void toAddAddress(){
        // Returning from AddressAddingActivity resumes this fragment, and the resume reloads the
        // list.
        startActivity(new Intent(getContext(), AddressAddingActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any callback that arrives late sees addressRv as null and returns early.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is started before the texts are set, and its response arrives later.
        onGetAddress();
        // Any language value other than "en" selects the Arabic texts.
        if (!globalReferences.getLanguage().equals("en")){
            toolbarTitleInterface.setTitle("العناوين");
            textViewtoAddAddress.setText("اضافة عنوان جديد");
        }else {
            textViewtoAddAddress.setText("add new address");
            toolbarTitleInterface.setTitle("Adresses");
        }
    }


    /**
     * The URL is ENDPOINT + "address/" + the user id. For example, an id of 15 gives ENDPOINT +
     * "address/15".
     */
    public void onGetAddress() {
        RetroWeb.getClient().create(ServiceApi.class).getAddresses(
                Urls.ENDPOINT +"address/"+globalReferences.getUSerId())
                .enqueue(new Callback<AddressesResponse>() {
                    @Override
                    public void onResponse(Call<AddressesResponse> call, Response<AddressesResponse> response) {
                        // In Retrofit a non-2xx response has a null body. A null addressRv means
                        // the view was already destroyed.
                        if (response.body() == null || addressRv == null) {
                            return;
                        }
                        Log.i("getAddress",response.body().getAddresses().toString());
                        // Errors while building the list are only logged. The empty-message step
                        // below still runs.
                        try {
                            mAdapter = new AddressesAdapter(getContext(),response.body().getAddresses());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            addressRv.setLayoutManager(layoutManager);
                            // One column with 8 dp spacing, converted to pixels for this screen;
                            // added once per view, as every resume comes back here.
                            if (addressRv.getItemDecorationCount() == 0)
                                addressRv.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(8), true));

                            addressRv.setAdapter(mAdapter);
                            addressRv.setNestedScrollingEnabled(false);
                            mAdapter.notifyDataSetChanged();
                        }catch (Exception e){
                            Log.i("exception","address");
                        }

                        // The message is shown only when the list is empty and hidden otherwise,
                        // so an earlier message does not linger after the list fills.
                        if (response.body().getAddresses().isEmpty()){
                            if (!globalReferences.getLanguage().equals("en")){
                                emptyRvTv.setText("عفوا ,لا توجد عناوين");
                            }else {
                                emptyRvTv.setText("Sorry ,adresses not found ");
                            }
                            emptyRvTv.setVisibility(View.VISIBLE);
                        }else {
                            emptyRvTv.setVisibility(View.GONE);

                        }
                    }
                    @Override
                    public void onFailure(Call<AddressesResponse> call, Throwable t) {
                        // Failures are only logged, and the list keeps whatever it showed before.
                        Log.i("getAddressError",t.toString());
                    }
                });
    }


    /**
     * Converts density-independent pixels to pixels with rounding. For example, 8 dp is 16 px at
     * density 2.0 and 12 px at density 1.5.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
