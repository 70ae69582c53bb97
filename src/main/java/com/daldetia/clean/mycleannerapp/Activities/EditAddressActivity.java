/*
 * Shows a form for editing one saved address: fields are pre-filled from the launching Intent's
 * extras in both the default language and English, and a spinner is filled with areas loaded from
 * the server. onCreate binds the views, sets the locale and toolbar title, copies the extras into
 * the fields and then calls getAddress. The getAddress callback fills the spinner, preselects the
 * entry whose id equals country_id, and updates address_id_frm_position on every selection. The
 * add button runs onCheackValidation; if it passes, editAddress posts the seven text fields plus
 * address_id_frm_position to an addressEditSave URL keyed by addressId and closes the screen on a
 * "success" status.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Models.BaseResponse;
import com.daldetia.clean.mycleannerapp.Models.Country;
import com.daldetia.clean.mycleannerapp.Models.MyCities;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EditAddressActivity extends AppCompatActivity {
    @BindView(R.id.mainLo)
    LinearLayout mainLo;

    @BindView(R.id.addressEt)
    EditText addressEt;
    @BindView(R.id.streetEt)
    EditText streetEt;
    @BindView(R.id.homeNoEt)
    EditText homeNoEt;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;
    @BindView(R.id.guidPlaceEt)
    EditText guidPlaceEt;

    /**
     * Launching Intent, read once in onCreate to learn which address is being edited and what it
     * currently holds.
     */
    Intent intent;
    GlobalReferences globalPrefrencies;

    TextView toolbar_title,streetEt_en,addressEt_en,guidPlaceEt_en;

    /**
     * Values from extras without the _en suffix go into the bound EditText fields.
     */
    String address,guide_place,street,home_num;
    /**
     * The _en values go into the plain TextView fields found by findViewById, not into the bound
     * ones.
     */
    String address_en,guide_place_en,street_en;

    /**
     * addressId comes from the "addressId" extra (0 when absent) and is appended to the save URL.
     * address_id_frm_position is the id of the area currently chosen in the spinner; it stays at
     * its default 0 until the spinner listener first runs.
     */
    int addressId,address_id_frm_position;
    /**
     * Read from the "country_id" extra (0 when absent) and used only to preselect the matching
     * spinner entry.
     */
    int country_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        setContentView(R.layout.activity_edit_address);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar_title = findViewById(R.id.toolbar_title);

        // Binding looks views up in the window's decor view, so it must follow setContentView and
        // precede the setText calls below that use the bound fields.
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);



        globalPrefrencies = new GlobalReferences(this);



        streetEt_en = findViewById(R.id.streetEt_en);
        addressEt_en = findViewById(R.id.addressEt_en);
        guidPlaceEt_en = findViewById(R.id.guidPlaceEt_en);



        // Utils.setLocale is only called on API 17 and above; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Utils.setLocale(this,globalPrefrencies.getLanguage());
        }



        // Any stored language other than exactly "en" gets the Arabic title.
        if(!globalPrefrencies.getLanguage().equals("en")){
            toolbar_title.setText("تعديل العنوان");
        }else{
            toolbar_title.setText("Edit Address");


        }


        intent = getIntent();

        // getStringExtra gives null for a missing extra, and setText(null) on these views shows an
        // empty field.
        home_num = intent.getStringExtra("home_num");

        addressId = intent.getIntExtra("addressId",0);
        address = intent.getStringExtra("address");
        guide_place = intent.getStringExtra("guide_place");
        street = intent.getStringExtra("street");

        address_en = intent.getStringExtra("address_en");
        guide_place_en= intent.getStringExtra("guide_place_en");
        street_en = intent.getStringExtra("street_en");

        country_id = intent.getIntExtra("country_id",0);

        homeNoEt.setText(home_num);
        addressEt.setText(address);
        streetEt.setText(street);
        guidPlaceEt.setText(guide_place);

        addressEt_en.setText(address_en);
        streetEt_en.setText(street_en);
        guidPlaceEt_en.setText(guide_place_en);


        // Hooks keyboard hiding onto every non-text view under the root layout.
        setupUI(mainLo);


        // Only starts an asynchronous request, so the spinner stays empty until its callback runs.
        getAddress();


        Utils.setupUI(mainLo, EditAddressActivity.this);





    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @OnClick(R.id.backBtn)
    public void onBack(){
        super.onBackPressed();
    }

    /**
     * Walks the view tree depth-first from view. Each view that is not an EditText gets a touch
     * listener that hides the soft keyboard and returns false, so the touch still reaches the
     * view's own handling. A ViewGroup gets its listener first, and then each child is visited the
     * same way.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(EditAddressActivity.this);
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    @OnClick(R.id.addingBtn)
    public void editAddress(){

        if (onCheackValidation()) {
            // For example, addressId 7 gives Urls.ENDPOINT + "addressEditSave/7".
            String url = Urls.ENDPOINT + "addressEditSave/" + addressId;
            ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
            // Argument order is street, street_en, address, address_en, home number, guide place,
            // guide place_en, selected area id, then the header value "Bearer " plus the stored
            // token.
            api.OnEditAddress(url, streetEt.getText().toString(),
                    streetEt_en.getText().toString(),
                    addressEt.getText().toString(),
                    addressEt_en.getText().toString(),
                    homeNoEt.getText().toString(),
                    guidPlaceEt.getText().toString(),
                    guidPlaceEt_en.getText().toString(),
                    address_id_frm_position,
                    "Bearer " +globalPrefrencies.getUserApiToken()).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                    Log.i("addingAdress", String.valueOf(response.body()));

                    // Retrofit gives a null body for non-2xx or unreadable answers, and then the
                    // screen stays open. matches treats "success" as a whole-string pattern, so a
                    // status such as "Success" also keeps the screen open.
                    if(response.body() != null){
                        if (response.body().getStatus().matches("success")) {
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // A transport failure is only logged; the form stays as it was.
                    Log.i("makeLikeError", String.valueOf(t));

                }
            });

        }
    }

    public void getAddress() {
        ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
        api.getCities().enqueue(new Callback<MyCities>() {
            @Override
            public void onResponse(Call<MyCities> call, final Response<MyCities> response) {

                // With no body, no adapter is set and no listener is attached, so
                // address_id_frm_position keeps its value.
                if (response.body() == null) {
                    return;
                }

                // Names are added in the same order as getCountries(), so spinner position i maps
                // back to getCountries().get(i) in the code below.
                List<String> country_name = new ArrayList<>();

                for (int i = 0; i < response.body().getCountries().size(); i++) {

                    if(globalPrefrencies.getLanguage().equals("en")){
                        country_name.add(response.body().getCountries().get(i).getNameEn());

                    }else{
                        country_name.add(response.body().getCountries().get(i).getNameAr());

                    }

                }


                //spinner style file
                ArrayAdapter mSpinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, country_name) {
                    // Applies the Cairo font from assets to the closed spinner's view, loading the
                    // Typeface on each call. The cast needs the root of R.layout.spinner_item to
                    // be a TextView.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        Typeface externalFont =
                                Typeface.createFromAsset(getAssets(), "fonts/cairo_regular.ttf"); //font path

                        ((TextView) v).setTypeface(externalFont);

                        return v;
                    }

                    // Same font treatment for each row of the open drop-down list.
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        Typeface externalFont =
                                Typeface.createFromAsset(getAssets(), "fonts/cairo_regular.ttf"); //font path

                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }
                };

                //spinner adapter
                citySpinner.setAdapter(mSpinnerAdapter);
                // For example, areas with ids 3 and 5 and country_id 5 select position 1. With no
                // match the spinner keeps its default first item; if ids repeat, the last match
                // wins.
                for (int i = 0; i < response.body().getCountries().size(); i++) {
                    if (response.body().getCountries().get(i).getId() == country_id) {
                        citySpinner.setSelection(i);
                    }
                }


                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Reads the same final response the adapter was built from, so the
                        // position indexes the right item. In the example above, choosing position
                        // 0 sets 3.
                        int countryId = response.body().getCountries().get(position).getId();

                        address_id_frm_position = countryId;

                        Log.i("address_id_frm_position", String.valueOf(address_id_frm_position));

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

            @Override
            public void onFailure(Call<MyCities> call, Throwable t) {

            }
        });


    }


    /**
     * Checks run in the order address, street, home number, guide place and stop at the first
     * empty one, so only that field shows an error at a time. Only these four bound fields are
     * checked.
     */
    public boolean onCheackValidation() {
        if (!ValidateAddress()) return false;
        if (!ValidateStreetEt()) return false;
        if (!ValidateHomeNoEt()) return false;
        if (!ValidateGuidPlaceEt()) return false;
        return true;
    }

    private boolean ValidateAddress() {
        // trim makes whitespace-only input count as empty; setError puts an Arabic fill-this-field
        // prompt on the field.
        if (addressEt.getText().toString().trim().isEmpty()) {
            addressEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }
    private boolean ValidateStreetEt() {
        if (streetEt.getText().toString().trim().isEmpty()) {
            streetEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }
    private boolean ValidateHomeNoEt() {
        if (homeNoEt.getText().toString().trim().isEmpty()) {
            homeNoEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }
    private boolean ValidateGuidPlaceEt() {
        if (guidPlaceEt.getText().toString().trim().isEmpty()) {
            guidPlaceEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }


}
