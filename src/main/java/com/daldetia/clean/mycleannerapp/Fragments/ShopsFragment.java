/*
 * Shows the shops of one category in a list and lets the user narrow it by a chosen city and a
 * name search. onCreateView reads the category id from the arguments, starts two asynchronous
 * requests (cities for the spinner, shops for the list) and wires the search box. The shop
 * callback sorts the results, keeps shops whose owner access is 1 and builds the adapter. Picking
 * a city stores its id and reruns onSearch, which text edits and the search icon also run,
 * rebuilding the shown rows from list or listAll. The host activity must implement
 * ToolbarTitleInterface and SearchInterface, and every text follows the stored language: English
 * for "en", Arabic otherwise.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Adapter.ShopAdapter;
import com.daldetia.clean.mycleannerapp.Models.MyCities;
import com.daldetia.clean.mycleannerapp.Models.ShopsModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.CategoryToShops;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.SearchInterface;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ShopsFragment extends Fragment {

    View view;


    @BindView(R.id.shopsRv)
    RecyclerView shopsRv;
    Unbinder unbinder;
    /**
     * list and listAll are both set from the shop response; newList holds the result of the last
     * non-empty search.
     */
    List<ShopsModel> list, listAll, newList;
    ShopAdapter shopAdapter;
    /**
     * Category from the fragment arguments, 0 when absent; it becomes the last path segment of the
     * shop request.
     */
    int categoryId;
    @BindView(R.id.searchEt)
    EditText searchEt;
    SearchInterface searchInterface;
    GlobalReferences globalReferences;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    ToolbarTitleInterface toolbarTitleInterface;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    TextView textViewChooseCity;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;

    /**
     * Id of the chosen city, compared with each shop's getCountryId() during a search; it stays 0
     * until a real city is picked, so a search typed before then keeps only shops whose country id
     * is 0.
     */
    int address_id_frm_position;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        view = inflater.inflate(R.layout.clothes_fragment, container, false);

        textViewChooseCity = view.findViewById(R.id.choosecityTv);
        // The choose-city prompt stays visible until a real city is picked in the spinner.
        textViewChooseCity.setVisibility(View.VISIBLE);

        globalReferences = new GlobalReferences(getContext());

        list = new ArrayList<>();
        listAll = new ArrayList<>();

        // getArguments() must not be null here; a missing key falls back to category 0.
        categoryId = getArguments().getInt("categoryId", 0);
        // Both requests are started before the views are bound; Retrofit on Android posts its
        // callbacks to the main thread, so they run only after onCreateView has returned and
        // ButterKnife.bind has filled the fields.
        getCities();
        getShops(categoryId);
        unbinder = ButterKnife.bind(this, view);



        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same filter and consumes the event; any other
                // action returns false so the default handling still happens.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });

        // Retaining the instance keeps fields such as list, shopAdapter and
        // address_id_frm_position across configuration changes while the view is rebuilt.
        setRetainInstance(true);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the box, reruns the filter, so the rows follow
                // the text as it is typed.
                onSearch();

            }
        });

        if (!globalReferences.getLanguage().equals("en")) {
            emptyTv.setText("عفوا , لا توجد محلات");
            textViewChooseCity.setText("من فضلك قم باختيار مدينه");
            searchEt.setHint("بحث");
        } else {
            searchEt.setHint("Search");
            emptyTv.setText("Sorry , no shops");
            textViewChooseCity.setText("Please select City");
        }


        return view;
    }

    /**
     * Requests the shops of one category from Urls.ENDPOINT plus "shopcategory/" plus the id, so
     * category 4 ends in "shopcategory/4"; a null body or a failed call leaves the screen
     * unchanged.
     */
    public void getShops(final int categoryId) {
        String url = Urls.ENDPOINT + "shopcategory/" + categoryId;

        Call<List<ShopsModel>> listCall = RetroWeb.getClient().create(ServiceApi.class).getShops(url);
        listCall.enqueue(new Callback<List<ShopsModel>>() {
            @Override
            public void onResponse(Call<List<ShopsModel>> call, Response<List<ShopsModel>> response) {
                if (response.body() == null) {
                    return;
                }

                // Retrofit's body() returns the same list object both times, so list and listAll
                // share one list and the sort below reorders both.
                listAll = response.body();
                list = response.body();

                Log.e("3   ", categoryId + "");
                Log.e("3   ", list.size() + "");

                // best shops first
                Collections.sort(list, new Comparator<ShopsModel>() {
                    public int compare(ShopsModel o1, ShopsModel o2) {
                        // Orders by the text form of getBest() in descending order, so a shop
                        // whose value prints as "1" comes before one that prints as "0".
                        return String.valueOf(o2.getUser().getBest()).compareTo(String.valueOf(o1.getUser().getBest()));
                    }
                });

                // A local list, separate from the newList field; for five shops with access 1, 0,
                // 1, 1, 0 it keeps three.
                ArrayList<ShopsModel> newList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUser().getAccess() == 1) {
                        newList.add(list.get(i));
                    }
                }
                // The click callback passed here does nothing when a shop is chosen.
                shopAdapter = new ShopAdapter(getContext(), newList, new CategoryToShops() {
                    @Override
                    public void toShops(int shopId) {

                    }
                });

                // Any exception while setting up the RecyclerView is only logged, and the list
                // then stays without an adapter.
                try {

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

                    shopsRv.setLayoutManager(layoutManager);

                    // The empty-state check uses the access-filtered list that the adapter shows.
                    if (newList.isEmpty())
                    {
                        emptyTv.setVisibility(View.VISIBLE);
                        shopsRv.setVisibility(View.GONE);
                    } else
                    {
                        emptyTv.setVisibility(View.GONE);
                        shopsRv.setVisibility(View.VISIBLE);
                    }

                    shopsRv.setAdapter(shopAdapter);

                } catch (Exception e) {
                    Log.i("layoutManager", "shopsFragment");
                }




            }

            @Override
            public void onFailure(Call<List<ShopsModel>> call, Throwable t) {


            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the view is created again.
        unbinder.unbind();
    }

    /**
     * Converts density-independent pixels to pixels for the current screen and rounds, e.g. 8 dp
     * at density 2.0 gives 16 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping the context lets Calligraphy apply its fonts; the casts throw
        // ClassCastException if the host activity lacks either interface.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
        searchInterface = (SearchInterface) getActivity();
    }

    /**
     * Replaces whatever is in frame_container and adds the change to the back stack, so Back
     * returns to this screen.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set on every resume, so it matches the current language each time the
        // fragment comes back.
        if (!globalReferences.getLanguage().equals("en")) {
            toolbarTitleInterface.setTitle("المحلات");
        } else
        {
            toolbarTitleInterface.setTitle("Shops");
        }


    }

    // filters shops by name, selected city and access flag
    @OnClick(R.id.searchIv)
    public void onSearch() {

        // Non-empty text filters list. Empty text walks listAll, where contains("") matches every
        // name, so only the city and access checks remain. If the list being walked is empty, the
        // loop never runs and the adapter and empty text keep their previous state. Before the
        // shops have come there is no adapter yet, so there is nothing to filter.
        if (shopAdapter == null) {
            return;
        }
        // The two language halves differ only in matching getNameAr or getNameEn; the city and
        // access checks are the same.
        if (!globalReferences.getLanguage().equals("en")) {

            if (!searchEt.getText().toString().isEmpty()) {
                newList = new ArrayList<>();
                shopAdapter.notifyDataSetChanged();
                Log.e("1   ", newList.size() + "");
                // Example: with text "ab" and city 7, a shop named "Cabin" in city 7 with access 1
                // is kept, while the same name in city 3 is not.
                for (ShopsModel shopsModel : list) {
                    int access = list.get(list.indexOf(shopsModel)).getUser().getAccess();
                    if (shopsModel.getUser().getNameAr().toLowerCase().contains(searchEt.getText().toString().toLowerCase())
                            && (shopsModel.getUser().getCountryId() == address_id_frm_position)
                            && access == 1) {
                        newList.add(shopsModel);
                    }
                    // Adapter and empty text are refreshed after each shop, so once the loop ends
                    // they show the complete result.
                    shopAdapter.updateList(newList);
                    if (newList.isEmpty()) {
                        emptyTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                    }

                }

            } else {
                // This local list shadows the field, so the newList field keeps the result of the
                // last non-empty search.
                List<ShopsModel> newList = new ArrayList<>();
                Log.e("2   ", newList.size() + "");
                for (ShopsModel shopsModel : listAll) {
                    // The access flag is read through list; since list and listAll hold the same
                    // shops, this finds each shop's own flag.
                    int access = list.get(list.indexOf(shopsModel)).getUser().getAccess();
                    if (shopsModel.getUser().getNameAr().toLowerCase().contains(searchEt.getText().toString().toLowerCase())
                            && (shopsModel.getUser().getCountryId() == address_id_frm_position)
                            && access == 1) {
                        newList.add(shopsModel);
                    }
                    shopAdapter.updateList(newList);

                    if (newList.isEmpty()) {
                        emptyTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                    }
                }

            }

        } else {
            if (!searchEt.getText().toString().isEmpty()) {
                newList = new ArrayList<>();
                shopAdapter.notifyDataSetChanged();
                Log.e("1   ", newList.size() + "");
                for (ShopsModel shopsModel : list) {
                    int access = list.get(list.indexOf(shopsModel)).getUser().getAccess();
                    if (shopsModel.getUser().getNameEn().toLowerCase().contains(searchEt.getText().toString().toLowerCase()) && (shopsModel.getUser().getCountryId() == address_id_frm_position)
                            && access == 1) {
                        newList.add(shopsModel);
                    }
                    shopAdapter.updateList(newList);

                    if (newList.isEmpty()) {
                        emptyTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                    }
                }

            } else {
                List<ShopsModel> newList = new ArrayList<>();
                Log.e("2   ", newList.size() + "");
                for (ShopsModel shopsModel : listAll) {
                    int access = list.get(list.indexOf(shopsModel)).getUser().getAccess();
                    if (shopsModel.getUser().getNameEn().toLowerCase().contains(searchEt.getText().toString().toLowerCase()) && (shopsModel.getUser().getCountryId() == address_id_frm_position)
                            && access == 1) {
                        newList.add(shopsModel);
                    }
                    shopAdapter.updateList(newList);

                    if (newList.isEmpty()) {
                        emptyTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTv.setVisibility(View.GONE);
                    }
                }

            }
        }
    }


    /**
     * Fills the city spinner with a placeholder at index 0 followed by city names in response
     * order, so spinner position p corresponds to countries index p - 1; a null body or a failure
     * leaves the spinner empty.
     */
    public void getCities() {
        Call<MyCities> myCitiesCall = RetroWeb.getClient().create(ServiceApi.class).getCities();
        myCitiesCall.enqueue(new Callback<MyCities>() {
            @Override
            public void onResponse(Call<MyCities> call, final Response<MyCities> response) {
                if (response.body() != null) {

                    List<String> stringList = new ArrayList<>();

                    if (globalReferences.getLanguage().equals("en"))
                        stringList.add("select city");
                    else {
                        stringList.add("اختر مدينة");
                    }


                    for (int i = 0; i < response.body().getCountries().size(); i++) {
                        stringList.add(globalReferences.getLanguage().equals("en") ?
                                response.body().getCountries().get(i).getNameEn() :
                                response.body().getCountries().get(i).getNameAr());
                    }


                    try {
                        // Applies the Cairo font to both the closed spinner view and each
                        // drop-down row, loading the typeface from assets on every call.
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, stringList) {
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                                ((TextView) view).setTypeface(externalFont);
                                return view;
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                                ((TextView) view).setTypeface(externalFont);
                                return view;
                            }
                        };

                        citySpinner.setAdapter(spinnerArrayAdapter);

                        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
                                // position 0 is the "select city" placeholder
                                if (position != 0) {
                                    // Example: position 3 reads countries.get(2); response is
                                    // captured as final so later selections read the same body.
                                    // onSearch then reapplies the name filter with the new city.
                                    address_id_frm_position = response.body().getCountries().get(position - 1).getId();
                                    textViewChooseCity.setVisibility(View.GONE);
                                    shopsRv.setVisibility(View.VISIBLE);
                                    onSearch();
                                    Log.e("address_id_frm_position", String.valueOf(address_id_frm_position));
                                }




                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    } catch (Exception e) {
                        Log.i("exception", "spinner adapter");
                    }


                }

            }

            @Override
            public void onFailure(Call<MyCities> call, Throwable t) {

            }
        });

    }


}
