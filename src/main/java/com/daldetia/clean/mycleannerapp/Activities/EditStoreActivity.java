/*
 * Lets the user edit their shop's details and send them to the server in one request. onCreate
 * binds the views, starts an asynchronous city fetch that later fills the spinner, and prefills
 * name, address and phone from GlobalReferences. Listeners on the radio group and the spinner keep
 * delevery and address_id_frm_position current, and picking a picture stores it in bitmap through
 * onActivityResult. The edit button gathers every field, the picture, and the coordinates held in
 * ChooseLocationActivity's static longitude and latitude into one editStore call, then saves the
 * returned profile and closes on success.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Models.Country;
import com.daldetia.clean.mycleannerapp.Models.EditeProfileResponse;
import com.daldetia.clean.mycleannerapp.Models.MyCities;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EditStoreActivity extends AppCompatActivity {
    @BindView(R.id.addImagIv)
    ImageView addImagIv;
    @BindView(R.id.shopNameEt)
    EditText shopNameEt;
    EditText shopNameEt_en;
    @BindView(R.id.shopAddressEt)
    EditText shopAddressEt;
    @BindView(R.id.bodyEt)
    EditText bodyEt;
    EditText bodyEt_en;
    @BindView(R.id.allweakEt)
    EditText allweakEt;
    EditText allweakEt_en;
    @BindView(R.id.fridayEt)
    EditText fridayEt;
    EditText fridayEt_en;
    @BindView(R.id.editBtn)
    AppCompatButton editBtn;
    @BindView(R.id.toLocationIv)
    ImageView toLocationIv;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.websiteEt)
    EditText websiteEt;
    @BindView(R.id.morInfoLo)
    LinearLayout morInfoLo;
    @BindView(R.id.locationLo)
    LinearLayout locationLo;
    @BindView(R.id.noDeleveryRb)
    AppCompatRadioButton noDeleveryRb;
    @BindView(R.id.deleveryRb)
    AppCompatRadioButton deleveryRb;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Delivery flag sent to editStore: 0 or 1, starting at 0, so a user who never touches the
     * radio group sends 0.
     */
    public int delevery = 0;
    @BindView(R.id.mainLo)
    LinearLayout mainLo;
    ToolbarTitleInterface toolbarTitleInterface;
    ArrayAdapter cityAdapter;
    GlobalReferences globalPrefrencies;
    int tlb;
    int tlb_id_frm_position;
    /**
     * Id of the city picked in the spinner, read from the fetched list at the same index; it stays
     * 0 until the spinner reports a selection, and 0 is what gets sent if the fetch fails.
     */
    int address_id_frm_position;
    /**
     * Shown when the upload starts and dismissed in both the response and the failure callbacks.
     */
    private ProgressDialog dialog;
    /**
     * Serves as both the permission request code and the picker request code; the two are told
     * apart by which callback receives them.
     */
    int SHOP_IMAGE_REQUEST = 1;
    /**
     * Null until a picture is picked, in which case an empty image string is sent.
     */
    Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_edit_store);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // These lookups must come after setContentView, since they search the inflated layout.
        shopNameEt_en = (EditText) findViewById(R.id.shopAddressEt_en);
        bodyEt_en = (EditText) findViewById(R.id.bodyEt_en);
        allweakEt_en = (EditText) findViewById(R.id.allweakEt_en);
        fridayEt_en = (EditText) findViewById(R.id.fridayEt_en);

        // Must follow setContentView: binding finds views in the current layout, and every
        // @BindView field used below is null before this.
        ButterKnife.bind(this);
        globalPrefrencies = new GlobalReferences(this);
        // Runs asynchronously, so the spinner is empty and has no selection listener until the
        // response arrives.
        getCities();
        dialog = new ProgressDialog(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Maps the checked button to the flag: noDeleveryRb gives 0, deleveryRb gives 1, and any
        // other id leaves the value unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if ( i == R.id.noDeleveryRb ){
                    delevery = 0;
                    Log.i("delevery", String.valueOf(delevery));
                }else if (i==R.id.deleveryRb){
                    delevery = 1;
                }
            }
        });

        // Only name, address and phone are prefilled from stored preferences; description, hours
        // and website start empty.
        shopNameEt.setText(globalPrefrencies.getUserName());
        shopAddressEt.setText(globalPrefrencies.getAddress());
        phoneEt.setText(globalPrefrencies.getUserPhone());

        Utils.setupUI(mainLo, this);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets the custom font apply to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Fetches the city list and shows each entry's English name when the language setting is "en",
     * the Arabic name field otherwise. A null body returns early and a failure is ignored, leaving
     * the spinner empty in both cases.
     */
    public void getCities(){
        RetroWeb
                .getClient()
                .create(ServiceApi.class)
                .getCities()
                .enqueue(new Callback<MyCities>() {
                    @Override
                    public void onResponse(Call<MyCities> call, final Response<MyCities> response) {
                        if (response.body() == null) {
                            return;
                        }

                        // Entry i of this list comes from getCountries().get(i), and
                        // onItemSelected relies on that match: tapping the third entry gives i = 2
                        // and the id of getCountries().get(2).
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < response.body().getCountries().size() ; i++){
                            list.add(globalPrefrencies.getLanguage().equals("en")?response.body().getCountries().get(i).getNameEn():response.body().getCountries().get(i).getNameAr());
                        }
                        // Both overrides set the cairo font, so the closed spinner and its open
                        // drop-down rows match; the typeface is loaded from assets on every call.
                        ArrayAdapter adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_item, list) {

                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View v = super.getView(position, convertView, parent);
                                Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(),
                                        "fonts/cairo_regular.ttf");
                                ((TextView) v).setTypeface(externalFont);
                                return v;
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View v =super.getDropDownView(position, convertView, parent);
                                Typeface externalFont=Typeface.createFromAsset(getContext().getAssets(),
                                        "fonts/cairo_regular.ttf");
                                ((TextView)v).setTypeface(externalFont);

                                return v;
                            }
                        };
                        citySpinner.setAdapter(adapter);
                        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                // response is declared final so this listener can still read the
                                // list long after onResponse returns.
                                address_id_frm_position = response.body().getCountries().get(i).getId();
                                Log.i("address_id_frm_position", String.valueOf(address_id_frm_position));
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });

                    }

                    // Nothing is shown on failure; the spinner stays empty and the city id stays
                    // 0.
                    @Override
                    public void onFailure(Call<MyCities> call, Throwable t) {

                    }
                });
    }


    /**
     * The only check before sending is that the shop name is not empty, without trimming, so a
     * name of spaces passes; every other field may be blank.
     */
    @OnClick(R.id.editBtn)
    public void onEditProfile(View v) {
        // Sent as String.valueOf(Date), which is Date.toString's default format.
        Date currentTime = new Date();

        String ImageString = "";
        // The image field is an empty string when nothing was picked, otherwise the picture
        // converted by Utils.imageToString64.
        if (bitmap == null) {
            ImageString = "";
        } else {
            ImageString = Utils.imageToString64(bitmap);
        }

        if (!shopNameEt.getText().toString().isEmpty()) {
            // Any language value other than "en" gets the non-English dialog text.
            if (!globalPrefrencies.getLanguage().equals("en")){
                dialog.setTitle("جارى رفع المنتج ");
                dialog.setMessage("\u064a\u0631\u062c\u0649 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631 \u0642\u062f \u064a\u0633\u062a\u063a\u0631\u0642 \u0647\u0630\u0627 \u0648\u0642\u062a\u0627");
                dialog.show();
            }else {
                dialog.setTitle("Uploading Product ");
                dialog.setMessage("Please wait this may take time");
                dialog.show();
            }
            // Arguments must stay in the order editStore declares. Longitude and latitude are read
            // from ChooseLocationActivity's static fields at tap time, longitude first, so they
            // hold whatever that screen last stored. Email, password and a bearer token from
            // preferences go along with the shop data.
            RetroWeb.getClient()
                    .create(ServiceApi.class)
                    .editStore(
                            shopNameEt.getText().toString(),
                            shopNameEt_en.getText().toString(),
                            bodyEt.getText().toString(),
                            bodyEt_en.getText().toString(),
                            allweakEt.getText().toString(),
                            allweakEt_en.getText().toString(),
                            fridayEt.getText().toString(),
                            fridayEt_en.getText().toString(),
                            address_id_frm_position,
                            shopAddressEt.getText().toString(),
                            String.valueOf(ChooseLocationActivity. longitude),
                            String.valueOf(ChooseLocationActivity.latitude),
                            ImageString,
                            String.valueOf(currentTime),
                            websiteEt.getText().toString(),
                            phoneEt.getText().toString(),
                            delevery,
                            globalPrefrencies.getUserEmail(),
                            globalPrefrencies.getUserPassword(),
                            "Bearer " + globalPrefrencies.getUserApiToken())

                    .enqueue(new Callback<EditeProfileResponse>() {
                        @Override
                        public void onResponse(Call<EditeProfileResponse> call, Response<EditeProfileResponse> response) {
                            // Dismissed before anything else so the dialog closes whether or not a
                            // body came back.
                            dialog.dismiss();
                            if (response.body() != null) {
                                // A non-null body overwrites the stored id, name, phone, email,
                                // image and API token with the server's values; the name is taken
                                // from the field that matches the language setting.
                                globalPrefrencies.storeUserId(response.body().getId());
                                if (!globalPrefrencies.getLanguage().equals("en")){
                                    globalPrefrencies.storeName(response.body().getName_ar());
                                }else {
                                    globalPrefrencies.storeName(response.body().getName_en());
                                }
                                    globalPrefrencies. storePhone(String.valueOf(response.body().getPhone()));
                                    globalPrefrencies.storeEmail(response.body().getEmail());
                                    globalPrefrencies.storeUserImage(response.body().getImage());
                                    globalPrefrencies.storeApi_token(response.body().getApiToken());
                                if (!globalPrefrencies.getLanguage().equals("en")){
                                    Toast.makeText(EditStoreActivity.this, "تم التعديل بنجاح", Toast.LENGTH_LONG).show();

                                }else {
                                    Toast.makeText(EditStoreActivity.this, "Edit Success", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                // Retrofit gives a null body for an unsuccessful status, so this
                                // branch shows an error and returns without finishing, leaving the
                                // user's input in place for a retry.
                                if (!globalPrefrencies.getLanguage().equals("en")){
                                    Toast.makeText(EditStoreActivity.this, "\u062d\u062f\u062b \u062e\u0637\u0627 \u0645\u0627 \u064a\u0631\u062c\u0649 \u0627\u0639\u0627\u062f\u0647 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0647", Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(EditStoreActivity.this, "Erroe , Please Try again", Toast.LENGTH_LONG).show();
                                }
                                return;
                            }

                            // Reached only after the profile has been saved, so the screen closes
                            // only on success.
                            finish();
                        }

                        @Override
                        public void onFailure(Call<EditeProfileResponse> call, Throwable t) {
                            // Network or conversion failure: the dialog closes and the screen
                            // stays open with its input intact.
                            dialog.dismiss();
                            if (!globalPrefrencies.getLanguage().equals("en")){
                                Toast.makeText(EditStoreActivity.this, "\u062d\u062f\u062b \u062e\u0637\u0627 \u0645\u0627 \u064a\u0631\u062c\u0649 \u0627\u0639\u0627\u062f\u0647 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0647", Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(EditStoreActivity.this, "Erroe , Please Try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            // No request is made when the shop name is empty; only a toast is shown.
            if (!globalPrefrencies.getLanguage().equals("en")){
                Toast.makeText(getApplicationContext(), "من فضلك ادخل اسم المحل", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getApplicationContext(), "Please Enter Shop Name", Toast.LENGTH_SHORT).show();
            }

            Log.i("mapmap", "map");
        }
    }

    @OnClick(R.id.addImagIv)
    public void uploadImageIv() {
        // From API 23 on, storage access needs a runtime grant; if it is missing, the picker opens
        // only later, from onRequestPermissionsResult. Older versions grant it at install, so the
        // picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, SHOP_IMAGE_REQUEST);
            } else {
                getImage();
            }
        } else {
            getImage();
        }
    }

    private void getImage() {
        // The picked image comes back to onActivityResult under the same request code.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SHOP_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        if (requestCode == SHOP_IMAGE_REQUEST) {
            // An empty result array, which comes from an interrupted request, or a denial leaves
            // the picker closed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getImage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns without OK or without data, and bitmap keeps its previous
        // value.
        if (requestCode == SHOP_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            try {
                // getBitmap loads the whole image into memory; on IOException the trace is printed
                // and the old bitmap and preview remain.
                bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                addImagIv.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in order and stop at the first empty field, so only that field gets an error:
     * with the name filled and the address blank, only the address is flagged and body, hours,
     * website and phone go unchecked.
     */
    public boolean onCheackValidation() {
        if (!ValidateShopName()) {
            return false;
        }
        if (!ValidateShopAddress()) {
            return false;
        }
        if (!ValidateShopBody()) {
            return false;
        }
        if (!ValidateAllweak()) {
            return false;
        }
        if (!ValidateSFriday()) {
            return false;
        }
        if (!ValidateWebsite()) {
            return false;
        }
        if (!ValidatePhone()) {
            return false;
        }
        return true;
    }

    /**
     * Each Validate method follows the same pattern: trim the field, mark it with the error text
     * when empty, and return false.
     */
    private boolean ValidateShopName() {
        if (shopNameEt.getText().toString().trim().isEmpty()) {
            shopNameEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    private boolean ValidateShopAddress() {
        if (shopAddressEt.getText().toString().trim().isEmpty()) {
            shopAddressEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    private boolean ValidateShopBody() {
        if (bodyEt.getText().toString().trim().isEmpty()) {
            bodyEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    private boolean ValidateAllweak() {
        if (allweakEt.getText().toString().trim().isEmpty()) {
            allweakEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    private boolean ValidateSFriday() {
        if (fridayEt.getText().toString().trim().isEmpty()) {
            fridayEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    private boolean ValidateWebsite() {
        if (websiteEt.getText().toString().trim().isEmpty()) {
            websiteEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    private boolean ValidatePhone() {
        if (phoneEt.getText().toString().trim().isEmpty()) {
            phoneEt.setError("من فضلك املأ هذا الحقل");
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.toLocationIv)
    public void toLocation() {
        // The chosen location is not returned as a result; onEditProfile reads it later from
        // ChooseLocationActivity's static fields.
        startActivity(new Intent(getApplicationContext(), ChooseLocationActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and super still runs for any other handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
