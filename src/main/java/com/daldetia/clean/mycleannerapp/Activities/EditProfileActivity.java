/*
 * Lets the signed-in user edit name, email, phone and profile picture, pre-filling the text fields
 * from values kept in GlobalReferences. Tapping the image asks for storage permission where
 * needed, opens the gallery picker, and shows the chosen image in onActivityResult while keeping
 * it in bitmap. The edit button sends the texts, the image as a string, the current date text and
 * the bearer token. A successful answer overwrites the stored profile and token before the screen
 * closes.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Models.EditeProfileResponse;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class EditProfileActivity extends AppCompatActivity {

    @BindView(R.id.mainLo) LinearLayout mainLo;
    @BindView(R.id.uploadImageIv) ImageView uploadImageIv;

    @BindView(R.id.firstnameEt) EditText firstnameEt;
    @BindView(R.id.emailEt) EditText emailEt;
    @BindView(R.id.phoneEt) EditText phoneEt;
    @BindView(R.id.editProfileBtn) Button editProfileBtn;

    /**
     * One code serves as both the permission request code and the picker request code; the two
     * arrive in different callbacks, so they do not clash.
     */
    int PROFILE_IMAGE_REQUEST = 1;
    /**
     * Last picked image; it stays null when none was chosen, and is then sent as an empty string.
     */
    Bitmap bitmap = null;
    GlobalReferences globalReferences;
    /**
     * Created in onCreate, shown while the edit request runs and dismissed in both callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        setContentView(R.layout.activity_edit_profile);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);




        globalReferences = new GlobalReferences(this);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            Utils.setLocale(this,globalReferences.getLanguage());
        }




        // Must follow setContentView and come before the pre-fill below, which uses the bound
        // fields.
        ButterKnife.bind(this);


        // The literal text "null" stands for a missing stored value; matches needs the whole
        // string to equal it, so only that exact text leaves the field blank.
        if (!globalReferences.getUserName().matches("null")) {
            firstnameEt.setText("" + globalReferences.getUserName());
        }

        if (!globalReferences.getUserEmail().matches("null")) {
            emailEt.setText(globalReferences.getUserEmail());
        }

        if (!globalReferences.getUserPhone().matches("null")) {
            phoneEt.setText(globalReferences.getUserPhone());
        }


        Utils.setupUI(mainLo,this);





        dialog = new ProgressDialog(this);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * On API 23 and above, a missing READ_EXTERNAL_STORAGE grant triggers a request, and the
     * picker opens later from onRequestPermissionsResult. Otherwise, and on older versions, the
     * picker opens at once.
     */
    @OnClick(R.id.uploadImageIv)
    public void uploadImageIv() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PROFILE_IMAGE_REQUEST);
            } else {
                onGetProfileImage();

            }
        } else {
            onGetProfileImage();
        }
    }

    public void onGetProfileImage() {
        // ACTION_PICK on external images; the chosen Uri comes back in onActivityResult under the
        // same request code.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PROFILE_IMAGE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PROFILE_IMAGE_REQUEST) {
            // Denial, or an empty result array from an interrupted request, opens nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                onGetProfileImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK, so bitmap and the preview stay
        // unchanged.
        if (requestCode == PROFILE_IMAGE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                Uri imageUri = data.getData();
                try {
                    // If loading throws, bitmap keeps its earlier value and the preview is not
                    // changed.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    uploadImageIv.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    @OnClick(R.id.editProfileBtn)
    public void onEditProfile(View view) {


        // Taken at the moment of the click and sent as String.valueOf(date), which is
        // Date.toString text in the device's default time zone.
        Date date = new Date();

        String bitmapString = "";
        // Utils.imageToString64 is only called when an image was picked.
        if (bitmap == null)
            bitmapString = "";
        else
            bitmapString = Utils.imageToString64(bitmap);

        // Only the email is required, and the check does not trim, so a single space passes.
        if (emailEt.getText().toString().isEmpty()) {

            Toast.makeText(getApplicationContext(), "من فضلك ادخل الايميل", Toast.LENGTH_LONG).show();


        } else {

            dialog.setTitle("جارى رفع البيانات");
            dialog.setMessage("يرجى الانتظار قد يستغرق هذا وقتا");
            dialog.show();

            ServiceApi api = RetroWeb.getClient().create(ServiceApi.class);
            // Argument order is name, phone, email, image string, date text, then "Bearer " plus
            // the stored token.
            api.editProfile(firstnameEt.getText().toString(),
                    phoneEt.getText().toString(),
                    emailEt.getText().toString(),

                    bitmapString,
                    String.valueOf(date),

                    "Bearer " +globalReferences.getUserApiToken()).enqueue(new Callback<EditeProfileResponse>() {
                @Override
                public void onResponse(Call<EditeProfileResponse> call, Response<EditeProfileResponse> response) {

                    dialog.dismiss();


                    if (response.body() != null) {
                        // Every stored profile value, including the API token, is overwritten from
                        // the answer, so later requests use the returned token.
                        globalReferences.storeUserId(response.body().getId());

                        // Saves name_ar unless the language is exactly "en", matching what
                        // onCreate later shows in the name field.
                        if(!globalReferences.getLanguage().equals("en")){

                            globalReferences.storeName(response.body().getName_ar());

                        }else{
                            globalReferences.storeName(response.body().getName_en());
                        }
                        globalReferences.storePhone(String.valueOf(response.body().getPhone()));
                        globalReferences.storeEmail(response.body().getEmail());
                        globalReferences.storeUserImage(response.body().getImage());

                        globalReferences.storeApi_token(response.body().getApiToken());
                        Toast.makeText(getApplicationContext(), "تم التعديل بنجاح", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "حدث خطا ما , يرجى اعاده المحاولة ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The screen closes once the edit is saved; an error answer or a transport
                    // failure keeps it open with its message.
                    finish();


                }

                @Override
                public void onFailure(Call<EditeProfileResponse> call, Throwable t) {
                    // The dialog is dismissed before the toast, so the error message is not hidden
                    // behind it.
                    dialog.dismiss();
                    Log.i("getEditError", t.toString());
                    Toast.makeText(getApplicationContext(), "حدث خطا ما , يرجى اعاده المحاولة ", Toast.LENGTH_LONG).show();

                }
            });
        }

    }

    @OnClick(R.id.backBtn)
    public void onBack(){
        super.onBackPressed();
    }
}
