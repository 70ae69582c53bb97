/*
 * Lets the user add an address. onCreate binds the form fields, then getAddress fetches the city
 * list asynchronously and fills citySpinner. The spinner's selection listener records the chosen
 * city's server id. When the add button is pressed, postAddress runs onCheackValidation and, only
 * if it passes, sends the text fields, the city id and the stored API token as a bearer header. It
 * closes the screen when the server reports success. User-facing messages follow
 * globalReferences.getLanguage(): "en" gives English, and any other value gives the Arabic text.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Models.AddingAddressResponse;
import com.daldetia.clean.mycleannerapp.Models.Country;
import com.daldetia.clean.mycleannerapp.Models.MyCities;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddressAddingActivity extends AppCompatActivity {

    @BindView(R.id.addressEt)
    EditText addressEt;
    EditText addressEt_en;

    @BindView(R.id.streetEt)
    EditText streetEt;
    EditText streetEt_en;

    @BindView(R.id.homeNoEt)
    EditText homeNoEt;

    @BindView(R.id.guidPlaceEt)
    EditText guidPlaceEt;
    EditText guidPlaceEt_en;

    @BindView(R.id.citySpinner)
    Spinner citySpinner;

    @BindView(R.id.mainLo)
    LinearLayout mainLo;
    /**
     * This is assigned in onCreate before getAddress starts, so the network callbacks that read
     * the language and the API token always find it set.
     */
    GlobalReferences globalReferences;
    /**
     * Server id of the city selected in citySpinner. It stays 0 until the city list loads and a
     * selection is reported, and validation refuses to post before that.
     */
    int address_id_frm_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        // The layout must be inflated before ButterKnife.bind and the findViewById calls below,
        // otherwise they find no views.
        setContentView(R.layout.activity_address_adding);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);

        globalReferences = new GlobalReferences(this);

        // findViewById returns null when an id is absent from activity_address_adding, and
        // postAddress reads these fields without a check.
        addressEt_en = (EditText) findViewById(R.id.addressEt_en);
        guidPlaceEt_en = (EditText) findViewById(R.id.guidPlaceEt_en);
        streetEt_en = (EditText) findViewById(R.id.streetEt_en);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Utils.setLocale(AddressAddingActivity.this, globalReferences.getLanguage());
        }
        // The fetch is asynchronous, so the spinner stays empty until the reply arrives. A failed
        // request leaves it empty and shows an error message.
        getAddress();
        Utils.setupUI(mainLo ,AddressAddingActivity.this);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets the views this activity inflates pick up
        // the configured font.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * ButterKnife binds this to the add button. Each text is sent as typed, not trimmed, so
     * leading or trailing spaces reach the server even though validation trims only to test for
     * emptiness. The city id sent is whatever the spinner listener last stored.
     */
    @OnClick(R.id.addingBtn)
    public void postAddress() {

        if (onCheackValidation()) {
            ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
            Call<AddingAddressResponse> call = serviceApi.onAddingAddress
                    (streetEt.getText().toString(), streetEt_en.getText().toString() ,
                            addressEt.getText().toString(), addressEt_en.getText().toString() ,homeNoEt.getText().toString(),
                            guidPlaceEt.getText().toString(), guidPlaceEt_en.getText().toString(),address_id_frm_position ,"Bearer " + globalReferences.getUserApiToken());
            // enqueue returns at once, and Retrofit delivers the callback later on the main
            // thread, so calling finish from it is allowed.
            call.enqueue(new Callback<AddingAddressResponse>() {
                @Override
                public void onResponse(Call<AddingAddressResponse> call, Response<AddingAddressResponse> response) {
                    Log.i("addingAdress", String.valueOf(response.body()));
                    if (response.body() != null) {
                        // String.matches tests its argument as a regular expression against the
                        // whole string, so only a status of exactly "success" closes the screen.
                        // Any other status, or a null body, leaves the form open and shows no
                        // message.
                        if (response.body().getStatus().matches("success")) {
                            AddressAddingActivity.this.finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddingAddressResponse> call, Throwable t) {
                    // A network failure is logged and shown; the screen stays open.
                    Log.i("makeLikeError", String.valueOf(t));
                    Toast.makeText(AddressAddingActivity.this, !globalReferences.getLanguage().equals("en") ? "حدث خطا ما يرجى المحاوله فيما بعد" : "Something went wrong please try later", Toast.LENGTH_LONG).show();

                }
            });

        }
    }

    /**
     * Nothing is cached here: each call makes a new request and replaces the spinner's adapter and
     * listener.
     */
    public void getAddress() {
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<MyCities> call = serviceApi.getCities();
        call.enqueue(new Callback<MyCities>() {
            @Override
            public void onResponse(Call<MyCities> call, final Response<MyCities> response) {
                // Retrofit gives a null body for a non-success HTTP status, so such a reply is
                // ignored: the spinner stays empty and no message is shown.
                if (response.body() == null) {
                    return;
                }
                // Labels are built in server order, so spinner position i and
                // getCountries().get(i) describe the same city, and the selection listener relies
                // on this. For example, with language "en" and two entries, position 1 shows the
                // second entry's getNameEn().
                List<String> countryList = new ArrayList<>();
                for (int i = 0; i < response.body().getCountries().size(); i++) {
                    countryList.add(globalReferences.getLanguage().equals("en") ? response.body().getCountries().get(i).getNameEn() : response.body().getCountries().get(i).getNameAr());
                }
                ArrayAdapter<String> adapterx = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, countryList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        // The font is loaded from assets each time a row is bound, in both the
                        // closed spinner and its drop-down.
                        Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v =super.getDropDownView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }
                };

                citySpinner.setAdapter(adapterx);
                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                          @Override
                                                          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                              // response is final so this listener can reach the
                                                              // same body later. The index maps straight to a city
                                                              // id because countryList was filled in the same
                                                              // order.
                                                              address_id_frm_position = response.body().getCountries().get(i).getId();
                                                              Log.i("address_id_frm_position", String.valueOf(address_id_frm_position));
                                                          }

                                                          // The last stored id is kept when the selection is
                                                          // cleared.
                                                          @Override
                                                          public void onNothingSelected(AdapterView<?> adapterView) {

                                                          }
                                                      }
                );


            }

            @Override
            public void onFailure(Call<MyCities> call, Throwable t) {
                Toast.makeText(AddressAddingActivity.this, !globalReferences.getLanguage().equals("en") ? "حدث خطا ما يرجى المحاوله فيما بعد" : "Something went wrong please try later", Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Checks run in the order address, street, home number, guide place, city, and the first
     * failure returns false. The _en fields are not checked.
     */
    public boolean onCheackValidation() {
        if (!ValidateAddress()) {
            return false;
        }
        if (!ValidateStreetEt()) {
            return false;
        }
        if (!ValidateHomeNoEt()) {
            return false;
        }
        if (!ValidateGuidPlaceEt()) {
            return false;
        }
        if (address_id_frm_position == 0) {
            Toast.makeText(this, !globalReferences.getLanguage().equals("en") ? "من فضلك اختر المدينة" : "Please select the city", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * trim() makes whitespace-only input count as empty. On failure the error is shown on the
     * field itself, always in the same Arabic text whatever the language setting. The three
     * methods below follow the same pattern.
     */
    private boolean ValidateAddress() {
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

    /**
     * Sets the resources' locale to the given language code and applies it with
     * updateConfiguration; only text resolved from resources after this call is affected.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setLocale(String code) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        conf.setLocale(new Locale(code));

        res.updateConfiguration(conf, dm);
    }

    /**
     * Walks the view tree depth-first from view. Each view that is not an EditText gets a touch
     * listener that hides the soft keyboard. Because the listener returns false, the touch
     * continues to the view's normal handling, so buttons and spinners still respond. EditTexts
     * are skipped, so tapping one can still raise the keyboard.
     */
    public void setupUI(View view) {

        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Utils.hideSoftKeyboard(AddressAddingActivity.this);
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
}
