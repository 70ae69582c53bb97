/*
 * Builds a form that upgrades the user's account into a shop or service-provider listing.
 * onCreateView binds the views and starts two network requests that fill the city and sub-category
 * spinners. It also wires two radio groups that set the tlb and delevery fields. The image button
 * asks for storage read permission on Android M and later, then picks an image and keeps its
 * Bitmap. addStore checks the image, the text fields and ChooseLocationActivity.longitude, then
 * posts every field with the encoded image and a bearer token; on success it stores tlb and
 * restarts MainActivity. Spinner selections write ids into fields that addStore reads later, so
 * the form's state lives in instance fields between callbacks.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.Manifest;
import android.app.Activity;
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
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.ChooseLocationActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Models.BaseResponse;
import com.daldetia.clean.mycleannerapp.Models.CategoryModel;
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

public class AddingStoreFragment extends Fragment {

    @BindView(R.id.shopNameEt)
    EditText shopNameEt;
    @BindView(R.id.shopNameEt_en)
    EditText shopNameEt_en;
    @BindView(R.id.shopAddressEt)
    EditText shopAddressEt;
    @BindView(R.id.shopAddressEt_en)
    EditText shopAddressEt_en;
    @BindView(R.id.bodyEt)
    EditText bodyEt;
    @BindView(R.id.bodyEt_en)
    EditText bodyEt_en;
    @BindView(R.id.allweakEt)
    EditText allweakEt;
    @BindView(R.id.allweakEt_en)
    EditText allweakEt_en;
    @BindView(R.id.fridayEt)
    EditText fridayEt;
    @BindView(R.id.fridayEt_en)
    EditText fridayEt_en;
    @BindView(R.id.websiteEt)
    EditText websiteEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.addImagIv)
    ImageView addImagIv;
    @BindView(R.id.locationLo)
    LinearLayout locationLo;
    @BindView(R.id.morInfoLo)
    LinearLayout morInfoLo;
    @BindView(R.id.mainLo)
    LinearLayout mainLo;
    @BindView(R.id.addBtn)
    AppCompatButton addBtn;
    @BindView(R.id.subCatSpinner)
    Spinner subCatSpinner;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;

    @BindView(R.id.toLocationIv)
    ImageView toLocationIv;

    @BindView(R.id.deleveryRb)
    AppCompatRadioButton deleveryRb;
    @BindView(R.id.noDeleveryRb)
    AppCompatRadioButton noDeleveryRb;

    int type_new;

    /**
     * One request code serves both the permission request and the image-pick activity, so
     * onRequestPermissionsResult and onActivityResult both match on the value 1.
     */
    int SHOP_IMAGE_REQUEST = 1;
    /**
     * Stays null until a picked image decodes, and addStore refuses to submit while it is null.
     */
    Bitmap bitmap = null;
    /**
     * Upgrade type sent to the server. It starts at 1, the same value the service-provider radio
     * sets, and becomes 2 when the shop radio is checked.
     */
    int tlb = 1;

    /**
     * Id of the selected city, copied from the cities response by spinner position; it stays 0
     * until the spinner reports a selection.
     */
    int address_id_frm_position;

    /**
     * Id of the selected sub-category, filled the same way as the city id; it stays 0 until a
     * selection arrives.
     */
    int subCategory_id_frm_position;

    int tlb_id_frm_position;

    ArrayAdapter cityAdapter;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;


    /**
     * Looked up with findViewById in onCreateView rather than bound by ButterKnife.
     */
    RadioGroup radioGroupType;


    /**
     * Shown while the shop upload runs and dismissed in both upload callbacks.
     */
    private ProgressDialog dialog;

    /**
     * Supplies the language, user name and API token, and stores tlb after a successful upload.
     */
    GlobalReferences globalPrefrencies;
    Unbinder unbinder;
    /**
     * The host activity, cast in onAttach; onResume sets the title through it, so a host that does
     * not implement the interface fails that cast with ClassCastException.
     */
    ToolbarTitleInterface toolbarTitleInterface;


    /**
     * 0 means no delivery and 1 means delivery; the default 0 is sent when no delivery radio has
     * been checked.
     */
    public int delevery = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.adding_store_fragment, container, false);
        // Fills every @BindView field and links the @OnClick handlers; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        // Must be created before the two requests below, because their callbacks read the language
        // from it.
        globalPrefrencies = new GlobalReferences(getContext());
        radioGroupType = view.findViewById(R.id.radioCheckType);

        // Both requests are asynchronous, so the spinners fill only when responses arrive,
        // possibly after the view was destroyed; that is why the callbacks check their spinner for
        // null.
        getCities();
        getSubCategories();
        dialog = new ProgressDialog(getContext());

        // tlb is 1 on the first creation, so these sections are shown; on a recreated view with a
        // retained tlb of 2 this step is skipped and the sections keep their layout visibility.
        if(tlb == 1) {
            morInfoLo.setVisibility(View.VISIBLE);
            locationLo.setVisibility(View.VISIBLE);
        }


        // Maps the checked delivery radio to delevery: noDeleveryRb gives 0 and deleveryRb gives
        // 1.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.noDeleveryRb) {
                    delevery = 0;
                    Log.i("delevery", String.valueOf(delevery));

                } else if (checkedId == R.id.deleveryRb) {
                    delevery = 1;
                }
            }
        });

        // Maps the checked type radio to tlb: typeMatgar gives 2 and typeMozwed gives 1. Any other
        // id leaves tlb unchanged.
        radioGroupType.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.typeMatgar) {
                    tlb = 2;
                    Log.e("tlb", String.valueOf(tlb));
                } else if (checkedId == R.id.typeMozwed) {
                    tlb = 1;
                    Log.e("tlb", String.valueOf(tlb));
                }
            }
        });


        // Prefills the shop name with the stored user name; the user can still edit it.
        shopNameEt.setText(globalPrefrencies.getUserName());

        Utils.setupUI(mainLo, getActivity());

        // Retaining the instance keeps bitmap, tlb, delevery and the selected ids across
        // configuration changes, while onCreateView still runs again for each new view.
        setRetainInstance(true);

        AppCompatRadioButton typeMatgar = view.findViewById(R.id.typeMatgar);
        AppCompatRadioButton typeMozwed = view.findViewById(R.id.typeMozwed);

        AppCompatRadioButton deleveryRb = view.findViewById(R.id.deleveryRb);
        AppCompatRadioButton noDeleveryRb = view.findViewById(R.id.noDeleveryRb);

        TextView tlbTv = view.findViewById(R.id.tv);
        TextView delevery_tv = view.findViewById(R.id.canDelevry);

        // Any language value other than "en" gets the Arabic labels, and only "en" gets the
        // English ones; the same test decides every localized text in this class.
        if (!globalPrefrencies.getLanguage().equals("en")) {
            typeMatgar.setText("متجر");
            typeMozwed.setText("مزود خدمه");
            addBtn.setText("اضافة");
            phoneEt.setHint("الهاتف");
            tlbTv.setText("اختر نوع الترقيه");
            websiteEt.setHint("الموقع الالكتروني");
            delevery_tv.setText("توصيل للمنازل");
            deleveryRb.setText("يوجد توصيل");
            noDeleveryRb.setText("لا يوجد توصيل");

        } else {
            typeMatgar.setText("Shop");
            typeMozwed.setText("Services Provider");
            addBtn.setText("Add");
            phoneEt.setHint("Phone");
            tlbTv.setText("Select the upgrade type");
            websiteEt.setHint("web Site");
            delevery_tv.setText("home delivery");
            deleveryRb.setText("There is a delivery service");
            noDeleveryRb.setText("There is NOT a delivery service");
        }

        return view;
    }


    @OnClick(R.id.addImagIv)
    public void uploadImageIv() {
        // Runtime permissions exist only from M onward; on older versions the permission is
        // granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer arrives in onRequestPermissionsResult under
                // SHOP_IMAGE_REQUEST.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, SHOP_IMAGE_REQUEST);

            } else {
                getImage();
            }
        } else {
            getImage();
        }

    }

    private void getImage() {
        // Opens an image picker on the external images collection; the chosen item's Uri comes
        // back in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SHOP_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because only one permission was requested. On denial
        // nothing happens, and a later tap on the image asks again.
        if (requestCode == SHOP_IMAGE_REQUEST && (grantResults.length > 0) && (grantResults[0] == PackageManager
                .PERMISSION_GRANTED)) {
            getImage();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null Intent leaves bitmap unchanged.
        if (requestCode == SHOP_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri path = data.getData();
            try {
                // Decodes the full image into memory. If this throws IOException, the assignment
                // never happens, so bitmap keeps its earlier value and the preview is not updated.
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), path);
                addImagIv.setImageBitmap(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping the context lets Calligraphy apply its font settings to views created through
        // this fragment.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
    }

    public void getCities() {

        // Builds the service from the shared Retrofit client on each call.
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        serviceApi.getCities().enqueue(new Callback<MyCities>() {
            @Override
            public void onResponse(Call<MyCities> call, final Response<MyCities> response) {
                // The body is null for unsuccessful HTTP responses, and the spinner is null once
                // onDestroyView has unbound the views; either case stops here.
                if (response.body() == null || citySpinner == null) {
                    return;
                }
                List<String> categoryNames = new ArrayList<>();
                // Names are added in the order of getCountries(), so spinner position i matches
                // list index i, which the selection listener relies on.
                for (int i = 0; i < response.body().getCountries().size(); i++) {

                    if(globalPrefrencies.getLanguage().equals("en")) {
                        categoryNames.add(response.body().getCountries().get(i).getNameEn());

                    } else {
                    categoryNames.add(response.body().getCountries().get(i).getNameAr());

                    }


                }

                // Both overrides set the custom font on the plain and drop-down rows, loading the
                // typeface from assets on each call.
                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, categoryNames) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }
                };
                citySpinner.setAdapter(adapter);

                // A Spinner reports its initial item once laid out, so address_id_frm_position
                // usually becomes the first city's id even if the user never touches it.
                citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // response is declared final so this listener can index the same list the
                        // names came from.
                        address_id_frm_position = response.body().getCountries().get(position).getId();
                        Log.i("address_id_frm_position", String.valueOf(address_id_frm_position));

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }

            // A failed request is ignored: the spinner stays empty and address_id_frm_position
            // stays 0.
            @Override
            public void onFailure(Call<MyCities> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, which the network callbacks test
        // before touching the spinners.
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The title is set on every resume, so it is restored when the user returns from
        // ChooseLocationActivity.
        if (!globalPrefrencies.getLanguage().equals("en")) {
            toolbarTitleInterface.setTitle("ترقية الحساب");
        } else {
            toolbarTitleInterface.setTitle("Upgrade Account");

        }
    }

    @OnClick(R.id.addBtn)
    public void addStore() {


        if (tlb == 0){
            return;
        }


        // Captured at tap time and sent through String.valueOf, so the server receives
        // Date.toString() text.
        Date date = new Date();
        // Checks run in a fixed order (image, required text fields, map location), and the first
        // failure shows its message and stops the submit.
        if (bitmap == null) {


            if (!globalPrefrencies.getLanguage().equals("en")) {
                Toast.makeText(getContext(), "من فضلك قم بتحميل صورة المحل", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Please upload the shop picture", Toast.LENGTH_SHORT).show();
            }
            Log.e("image", "image");

            return;
        } else if (!onCheackValidation()) {
            return;
        } else if (ChooseLocationActivity.longitude == 0){
            if (!globalPrefrencies.getLanguage().equals("en")) {
                Toast.makeText(getContext(), "من فضلك اختر موقعك على الخريطة", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Please select your location on the map", Toast.LENGTH_SHORT).show();
            }
            Log.e("mapmap", "map");

        } else {
            Log.e("upgradetlb1", String.valueOf(tlb));
            // The dialog appears before the request is queued and is dismissed in both callbacks,
            // whatever the outcome.
            if (!globalPrefrencies.getLanguage().equals("en")) {

                dialog.setTitle("جارى رفع البيانات");
                dialog.setMessage("يرجى الانتظار قد يستغرق هذا وقتا");
                dialog.show();
            } else {
                dialog.setTitle("Data is being uploaded");
                dialog.setMessage("Please wait this may take time");
                dialog.show();
            }
                ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
                // Arguments are positional and must follow the parameter order of
                // ServiceApi.addShop. The English fields are sent without validation, the ids are
                // 0 if no spinner selection arrived, and the token is prefixed with "Bearer ".
                serviceApi.addShop(shopNameEt.getText().toString(), shopNameEt_en.getText().toString(),
                        bodyEt.getText().toString(), bodyEt_en.getText().toString(),
                        allweakEt.getText().toString(), allweakEt_en.getText().toString(),
                        fridayEt.getText().toString(), fridayEt_en.getText().toString(), address_id_frm_position ,
                        shopAddressEt.getText().toString(), shopAddressEt_en.getText().toString(),
                        String.valueOf(ChooseLocationActivity.longitude), String.valueOf(ChooseLocationActivity.latitude),
                        Utils.imageToString64(bitmap), String.valueOf(date),
                        websiteEt.getText().toString(), phoneEt.getText().toString(), subCategory_id_frm_position , tlb, delevery,
                        "Bearer " + globalPrefrencies.getUserApiToken()).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                        // Dismissed before the status check, so the dialog closes for every server
                        // reply.
                        dialog.dismiss();
                        // Only a body whose status matches "success" counts. Since the pattern has
                        // no special characters, that means an exact, whole-string match. Any
                        // other reply leaves the form as it is, with no message.
                        if (response.body() != null && response.body().getStatus()
                                .matches("success")) {


                            if (!globalPrefrencies.getLanguage().equals("en")) {
                                Toast.makeText(getContext(), "تمت الاضافة بنجاح يرجى انتظار الموافقة", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getContext(), "Added successfully Please wait for approval", Toast.LENGTH_LONG).show();
                            }

                            // Saves the chosen type before the restart, so the new MainActivity
                            // can read it from preferences.
                            globalPrefrencies.storeTlb(String.valueOf(tlb));
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            // NEW_TASK with CLEAR_TASK drops the current back stack, so Back
                            // cannot return to this form after a successful upload.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        }

                        Log.e("CCCCCCCCCCCCCCCC", "CCCCCCCCCCC");

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Network or conversion failures close the dialog and show a localized
                        // retry message; the form keeps its input.
                        dialog.dismiss();
                        if (!globalPrefrencies.getLanguage().equals("en")) {
                            Toast.makeText(getContext(), "حدث خطا ما يرجى المحاوله فيما بعد", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "Something went wrong please try later", Toast.LENGTH_LONG).show();
                        }

                    }
                });
            }


    }

    @OnClick(R.id.toLocationIv)
    public void toLocation() {

        // Opens the map picker; addStore later reads ChooseLocationActivity.longitude and
        // latitude, not any result returned from this Intent.
        startActivity(new Intent(getContext(), ChooseLocationActivity.class));


    }

    public void getSubCategories() {

        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        serviceApi.onGetShopCategories().enqueue(new Callback<List<CategoryModel>>() {
            @Override
            public void onResponse(Call<List<CategoryModel>> call, final Response<List<CategoryModel>> response) {
                // Same guards as getCities: no body on HTTP errors, and a null spinner once the
                // view is unbound.
                if (response.body() == null || subCatSpinner == null) {
                    return;
                }
                List<String> categoryNames = new ArrayList<>();
                // Names keep the response order, so a spinner position indexes the same
                // CategoryModel in the listener.
                for (int i = 0; i < response.body().size(); i++) {

                    if(globalPrefrencies.getLanguage().equals("en")) {
                        categoryNames.add(response.body().get(i).getNameEn());
                    } else {
                        categoryNames.add(response.body().get(i).getNameAr());
                    }

                }

                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, categoryNames) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
                        ((TextView) v).setTypeface(externalFont);
                        return v;
                    }
                };
                subCatSpinner.setAdapter(adapter);

                subCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // Like the city spinner, the initial automatic selection usually sets this
                        // to the first category's id.
                        subCategory_id_frm_position = response.body().get(position).getId();
                        Log.i("subCategory_id_frm_pstn", String.valueOf(subCategory_id_frm_position));

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }

            // Failure is ignored; the sub-category spinner stays empty and
            // subCategory_id_frm_position stays 0.
            @Override
            public void onFailure(Call<List<CategoryModel>> call, Throwable t) {

            }
        });
    }


    private boolean onCheackValidation1() {
        if (!ValidateShopName()) {

            return false;
        }

        if (!ValidateShopBody()) {

            return false;
        }

        if (!ValidatePhone()) {

            return false;
        }

        return true;
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));

    }

    /**
     * Validators run in a fixed order and stop at the first failure, so only one field shows an
     * error at a time. Only the non-English name, address, body and hours fields are checked,
     * along with the website and phone.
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
     * Trimming makes a field that holds only spaces count as empty. setError shows a fixed message
     * on the field and returns false so the caller stops.
     */
    private boolean ValidateShopName() {
        if (shopNameEt.getText().toString().trim().isEmpty()) {
            shopNameEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

    /**
     * Same rule for the address field; its English twin is not checked.
     */
    private boolean ValidateShopAddress() {
        if (shopAddressEt.getText().toString().trim().isEmpty()) {
            shopAddressEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

    /**
     * Same rule for the description field.
     */
    private boolean ValidateShopBody() {
        if (bodyEt.getText().toString().trim().isEmpty()) {
            bodyEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

    /**
     * Same rule for the weekday hours field.
     */
    private boolean ValidateAllweak() {
        if (allweakEt.getText().toString().trim().isEmpty()) {
            allweakEt.setError("من فضلك املأ هذا الحقل");

            return false;
        }
        return true;
    }

    /**
     * Same rule for the Friday hours field.
     */
    private boolean ValidateSFriday() {
        if (fridayEt.getText().toString().trim().isEmpty()) {
            fridayEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked here; any non-blank text passes as a website.
     */
    private boolean ValidateWebsite() {
        if (websiteEt.getText().toString().trim().isEmpty()) {
            websiteEt.setError( "من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

    /**
     * Only emptiness is checked; the phone number's format is not validated.
     */
    private boolean ValidatePhone() {
        if (phoneEt.getText().toString().trim().isEmpty()) {
            phoneEt.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

}
