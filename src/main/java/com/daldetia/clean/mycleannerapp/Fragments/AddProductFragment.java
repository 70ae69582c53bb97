/*
 * Opening the view binds the form, loads the categories with the user's token and builds the
 * upload dialog. Picking a category fetches its subcategories, and both spinners store the chosen
 * item's server id in fields that addProduct later sends. A tap on the image asks for storage
 * permission on Android 6 and up, opens the gallery picker and keeps the returned bitmap.
 * addProduct checks the image and three text fields, sends everything in one request, and on a
 * "success" status pops the fragment off the back stack. The host activity must implement
 * ToolbarTitleInterface, which onAttach casts it to.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Models.BaseResponse;
import com.daldetia.clean.mycleannerapp.Models.CategoryModel;
import com.daldetia.clean.mycleannerapp.Models.CategoryResponse;
import com.daldetia.clean.mycleannerapp.Models.NewSubCategoryModel;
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

/**
 * Lets an approved store owner add a product: a picture, name, description, price, category and
 * subcategory, and an optional coupon with its end date, sent in one addNewProduct request.
 */
public class AddProductFragment extends Fragment {

    @BindView(R.id.productNameEt)
    EditText productNameEt;
    @BindView(R.id.bodyEt)
    EditText bodyEt;
    @BindView(R.id.priceEt)
    EditText priceEt;
    @BindView(R.id.couponEt)
    EditText couponEt;
    @BindView(R.id.dateEt)
    EditText dateEt;
    @BindView(R.id.categoriesSpinner)
    Spinner categoriesSpinner;
    @BindView(R.id.subCatSpinner)
    Spinner subCatSpinner;
    @BindView(R.id.addImagIv)
    ImageView addImagIv;
    @BindView(R.id.mainLo)
    LinearLayout mainLo;

    /**
     * One request code serves both the permission request and the picker, and both callbacks match
     * on it.
     */
    int PRODUCT_IMAGE_REQUEST = 1;
    /**
     * Stays null until a picture loads; addProduct refuses to send while it is null.
     */
    Bitmap bitmap = null;
    /**
     * Server id of the chosen category, not the spinner position; 0 until the first selection.
     */
    int category_id_frm_position;
    /**
     * Server id of the chosen subcategory; reset to 0 whenever a new subcategory list arrives.
     */
    int subCategory_id_frm_position;

    private ProgressDialog dialog;
    GlobalReferences globalPrefrencies;
    Unbinder unbinder;
    ToolbarTitleInterface toolbarTitleInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate(R.layout.fragment_add_product, container, false);
        // The returned Unbinder clears these views in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        globalPrefrencies = new GlobalReferences(getContext());
        // Must come after the globalPrefrencies assignment, since the request reads the token from
        // it; the answer arrives later through the callback.
        getCategories();
        dialog = new ProgressDialog(getContext());
        Utils.setupUI(mainLo, getActivity());
        // Keeps this instance across configuration changes, so bitmap and the two ids survive a
        // rotation while the view is rebuilt.
        setRetainInstance(true);
        return view;
    }

    @OnClick(R.id.addImagIv)
    public void uploadImageIv() {
        // Below Android 6 the permission is granted at install time, so the picker opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back in onRequestPermissionsResult under the same request code.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PRODUCT_IMAGE_REQUEST);
        } else {
            getImage();
        }
    }

    private void getImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PRODUCT_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, or an empty result array as when the request is interrupted, opens nothing;
        // the user has to tap again.
        if (requestCode == PRODUCT_IMAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data leaves the earlier bitmap and image unchanged.
        if (requestCode == PRODUCT_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            Uri path = data.getData();
            try {
                // If loading throws, bitmap keeps its earlier value and the image view is not
                // updated; the error is only printed.
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), path);
                addImagIv.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void getCategories() {
        RetroWeb.getClient().create(ServiceApi.class).getCategories("Bearer " + globalPrefrencies.getUserApiToken())
                .enqueue(new Callback<List<CategoryResponse>>() {
                    @Override
                    public void onResponse(Call<List<CategoryResponse>> call, final Response<List<CategoryResponse>> response) {
                        // A null body, from an error status or an empty answer, leaves the spinner
                        // empty; onFailure does nothing either, so there is no retry.
                        if (response.body() == null) {
                            return;
                        }
                        // The adapter and the listener use the same response list, so a spinner
                        // position picks the matching category.
                        categoriesSpinner.setAdapter(spinnerAdapter(response.body()));
                        // The spinner also reports its first selection once laid out, so the first
                        // category's subcategories load without a tap.
                        categoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                // Example: with a response of ids 7 and 12 and position 1
                                // selected, 12 is stored and the subcategories of 12 are
                                // requested.
                                category_id_frm_position = response.body().get(position).getId();
                                getSubCategories(category_id_frm_position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<List<CategoryResponse>> call, Throwable t) {
                    }
                });
    }

    public void getSubCategories(int categoryId) {
        // Sent with the category id only, without the bearer token.
        RetroWeb.getClient().create(ServiceApi.class).sendIdToApi(categoryId)
                .enqueue(new Callback<List<NewSubCategoryModel>>() {
                    @Override
                    public void onResponse(Call<List<NewSubCategoryModel>> call, final Response<List<NewSubCategoryModel>> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // A category without subcategories sends 0.
                        subCategory_id_frm_position = 0;
                        // Each new list replaces the adapter and the listener, so the selection
                        // starts over for the new category.
                        subCatSpinner.setAdapter(spinnerAdapter(response.body()));
                        subCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                // Same position-to-id lookup as for categories, on this response's
                                // list.
                                subCategory_id_frm_position = response.body().get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<List<NewSubCategoryModel>> call, Throwable t) {
                    }
                });
    }

    /**
     * Names in the app's language, in the list's order, so a position indexes the same item.
     */
    private ArrayAdapter<String> spinnerAdapter(List<? extends CategoryModel> categories) {
        List<String> categoryNames = new ArrayList<>();
        for (CategoryModel category : categories) {
            // Read for every item; any language other than "en" gives the Arabic name.
            if (globalPrefrencies.getLanguage().equals("en")) {
                categoryNames.add(category.getNameEn());
            } else {
                categoryNames.add(category.getNameAr());
            }
        }
        // Loaded once per adapter and set in both getView and getDropDownView, because the closed
        // spinner and its drop-down rows are separate views.
        final Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/cairo_regular.ttf");
        // Built without a text view id, ArrayAdapter takes spinner_item's root as the TextView,
        // which is what makes the casts below hold.
        return new ArrayAdapter<String>(getContext(), R.layout.spinner_item, categoryNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(font);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(font);
                return v;
            }
        };
    }

    @OnClick(R.id.addBtn)
    public void addProduct(View view) {
        // The image is checked first, and its absence stops the send with a toast in the current
        // language.
        if (bitmap == null) {
            if (!globalPrefrencies.getLanguage().equals("en")) {
                Toast.makeText(getContext(), "من فضلك قم بتحميل صورة المنتج", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Please upload the product picture", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (!validate(productNameEt) || !validate(bodyEt) || !validate(priceEt)) {
            return;
        }
        if (!globalPrefrencies.getLanguage().equals("en")) {
            dialog.setTitle("جارى رفع البيانات");
            dialog.setMessage("يرجى الانتظار قد يستغرق هذا وقتا");
        } else {
            dialog.setTitle("Data is being uploaded");
            dialog.setMessage("Please wait this may take time");
        }
        // Shown before the request; both callbacks dismiss it.
        dialog.show();
        // The one name and description fill both languages. A coupon makes the product an offer,
        // and dateEt is the offer's end date.
        String name = productNameEt.getText().toString();
        String body = bodyEt.getText().toString();
        // A coupon of only spaces gives offer flag 0 through trim, yet the untrimmed spaces are
        // still sent as the coupon text.
        String coupon = couponEt.getText().toString();
        // Arguments in order: name twice, description twice, price as typed, the two ids, two
        // zeros, the image string from Utils.imageToString64, the current time as Date.toString
        // prints it, the offer flag, the raw coupon, the end date text and the bearer token.
        RetroWeb.getClient().create(ServiceApi.class).addNewProduct(name, name, body, body,
                priceEt.getText().toString(), category_id_frm_position, subCategory_id_frm_position, 0, 0,
                Utils.imageToString64(bitmap), String.valueOf(new Date()), coupon.trim().isEmpty() ? 0 : 1, coupon,
                dateEt.getText().toString(), "Bearer " + globalPrefrencies.getUserApiToken())
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Dismissed before the status check, so a non-success answer also closes
                        // the dialog, shows nothing and stays on this screen.
                        dialog.dismiss();
                        // matches is a full regex match, so the status must be exactly "success".
                        if (response.body() != null && response.body().getStatus().matches("success")) {
                            if (!globalPrefrencies.getLanguage().equals("en")) {
                                Toast.makeText(getContext(), "تمت الاضافة بنجاح", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getContext(), "Added successfully", Toast.LENGTH_LONG).show();
                            }
                            getFragmentManager().popBackStack();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // A network or parsing failure lands here and shows the try-later toast.
                        dialog.dismiss();
                        if (!globalPrefrencies.getLanguage().equals("en")) {
                            Toast.makeText(getContext(), "حدث خطا ما يرجى المحاوله فيما بعد", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "Something went wrong please try later", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private boolean validate(EditText editText) {
        // Whitespace-only text counts as empty: "  " fails while " 5" passes.
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError("من فضلك املأ هذا الحقل");
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title returns when this fragment comes back to the front;
        // toolbarTitleInterface must already be set by onAttach.
        if (!globalPrefrencies.getLanguage().equals("en")) {
            toolbarTitleInterface.setTitle("اضافة منتج");
        } else {
            toolbarTitleInterface.setTitle("Add Product");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        // A host that does not implement ToolbarTitleInterface throws ClassCastException here.
        toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; with setRetainInstance the fragment outlives its view, and the
        // next onCreateView binds new ones.
        unbinder.unbind();
    }
}
