/*
 * Shows a sign-up form and sends the entered details to the registration endpoint. The hints and
 * toolbar title are in English or Arabic, chosen by the stored language. onCreate binds the views,
 * applies the locale and sets the hints. onSign validates the fields, compares the two passwords
 * and enqueues an asynchronous registration call. On a non-null response body, the callback saves
 * the session and profile placeholders into the shared GlobalReferences and opens MainActivity in
 * a fresh task; otherwise it shows a language-matched error toast.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Models.UserSignUp;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignUpActivity extends AppCompatActivity {

    @BindView(R.id.emailET)
    AppCompatEditText emailET;

    @BindView(R.id.passwordET)
    AppCompatEditText passwordET;

    /**
     * These three fields carry no binding annotation, so they stay null until onCreate looks them
     * up with findViewById.
     */
    AppCompatEditText nameEt;
    AppCompatEditText nameEt_en;
    AppCompatEditText et_phone;

    @BindView(R.id.passwordConfirmationEt)
    AppCompatEditText passwordConfirmationEt;

    TextView toolbar_title;
    @BindView(R.id.mainLo)
    ConstraintLayout mainLo;
    /**
     * Created in onCreate and read later by onSign's callbacks, both for the language and to
     * persist the session.
     */
    GlobalReferences globalReferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_sign_up);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);

        // Must follow setContentView so the annotated fields and the sign-up click listener can
        // find their views in the inflated layout.
        ButterKnife.bind(this);

        nameEt = findViewById(R.id.nameEt);
        nameEt_en = findViewById(R.id.nameEt_en);
        et_phone = findViewById(R.id.phone_ET);
        globalReferences = new GlobalReferences(SignUpActivity.this);
        // Configuration.setLocale, used by setLocale, exists only from API 17. Older devices keep
        // the system locale, while the hints below still follow the stored language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLocale(globalReferences.getLanguage());
        }
        // Any value other than exactly "en" takes the Arabic branch, so "ar" or any other stored
        // code gives Arabic hints.
        if (globalReferences.getLanguage().equals("en")) {

            et_phone.setHint("phone");
            emailET.setHint("email");
            nameEt_en.setHint("name");
            nameEt.setHint("name Arabic");
            toolbar_title.setText("New User");
            passwordET.setHint("password");
            passwordConfirmationEt.setHint("password repeat");

        } else {

            et_phone.setHint("الهاتف");
            emailET.setHint("البريد الالكتروني");
            nameEt.setHint("الاسم");
            toolbar_title.setText("تسجيل جديد");
            nameEt_en.setHint("الاسم بالانجليزيه");
            passwordET.setHint("كلمة المرور");
            passwordConfirmationEt.setHint("تاكيد كلمة المرور");

        }
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setupUI(mainLo, this);
    }


    /**
     * The binding class attaches this to the sign-up button and passes the tapped view, which
     * later anchors the Snackbar.
     */
    @OnClick(R.id.signUpBtn)
    public void onSign(View view) {
        // Nothing is sent unless every required field is non-blank; onCheackValidation has already
        // marked the first empty field.
        if (onCheackValidation()) {
            // Captured as final so the anonymous callback can store it once registration succeeds.
            final String passsword = passwordET.getText().toString();
            // The comparison is exact and case-sensitive, without the trimming the emptiness
            // checks use. For example, "abc" and "abc " do not match and lead to the Snackbar.
            if (passwordET.getText().toString().equals(passwordConfirmationEt.getText().toString())) {
                // The arguments go in the order email, phone, nameEt, nameEt_en, password,
                // confirmation. enqueue runs the request in the background, and Retrofit delivers
                // the callback on the main thread.
                RetroWeb.getClient().create(ServiceApi.class).
                        onRegester(emailET.getText().toString(), et_phone.getText().toString(),
                                nameEt.getText().toString(), nameEt_en.getText().toString(), passwordET.getText().toString(), passwordConfirmationEt.getText().toString()).enqueue(new Callback<UserSignUp>() {
                    @Override
                    public void onResponse(Call<UserSignUp> call, Response<UserSignUp> response) {
                        // Only a non-null body counts as success; Retrofit returns a null body for
                        // non-2xx responses, so those reach the error toast.
                        if (response.body() != null) {

                            globalReferences.storeLoginStatus(true);
                            globalReferences.storePassword(passsword);
                            String name;
                            int id = response.body().getId();
                            // The greeted and stored name is the Arabic one for any language other
                            // than "en".
                            if (!globalReferences.getLanguage().equals("en")) {
                                name = response.body().getNameAr();
                                Toast.makeText(getApplicationContext(), "مرحبا بك " + name, Toast.LENGTH_LONG).show();
                            } else {
                                name = response.body().getNameEn();
                                Toast.makeText(getApplicationContext(), "Welcome" + name, Toast.LENGTH_LONG).show();

                            }

                            String accessToken = response.body().getApiToken();
                            String email = response.body().getEmail();
                            // The registration response supplies only the id, names, email and
                            // token used here. The other profile fields are written as empty
                            // strings, access as 0 and tlb as "0", overwriting whatever
                            // GlobalReferences held before.
                            int access = 0;
                            String phone = "";
                            String firstName = "";
                            String lastName = "";
                            String userImage = "";
                            String emailVerifiedAt = "";
                            globalReferences.storeUserId(id);
                            globalReferences.storeName(name);
                            globalReferences.storeFirstName(firstName);
                            globalReferences.storeLastName(lastName);
                            globalReferences.storePhone(phone);
                            globalReferences.storeEmail(email);
                            globalReferences.storeEmailVerifiedAt(emailVerifiedAt);
                            globalReferences.storeEmailVerifiedAt(emailVerifiedAt);
                            globalReferences.storeUserImage(userImage);
                            globalReferences.storeTlb("0");
                            globalReferences.storeAccess(access);


                            globalReferences.storeApi_token(accessToken);

                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // NEW_TASK plus CLEAR_TASK empties the back stack, so Back from
                            // MainActivity cannot return to this form. NEW_TASK is also required
                            // when starting from the application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (!globalReferences.getLanguage().equals("en")) {
                            Toast.makeText(SignUpActivity.this, "حدث خطا ما يرجى اعاده المحاوله", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SignUpActivity.this, "Error .. Please Try again leter .", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserSignUp> call, Throwable t) {
                        if (!globalReferences.getLanguage().equals("en")) {
                            Toast.makeText(SignUpActivity.this, "حدث خطا ما يرجى اعاده المحاوله", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(SignUpActivity.this, "Error .. Please Try again leter .", Toast.LENGTH_LONG).show();
                        }
                        Log.e("CCCCCCCC", "" + t.getMessage());
                    }
                });
            } else {

                // Reached only when every field is filled but the two passwords differ; the
                // message is anchored to the tapped button.
                Snackbar.make(view, "يرجى ادخال البيانات بشكل صحيح", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }

        }
    }


    /**
     * Checks the email, nameEt, password and confirmation fields in that order and stops at the
     * first failure, so only one error is flagged at a time. The phone and nameEt_en fields are
     * not checked.
     */
    public boolean onCheackValidation() {
        if (!ValidateEmail()) {

            return false;
        }

        if (!ValidateName()) {
            return false;
        }

        if (!ValidatePassword()) {
            return false;
        }
        if (!ValidatePasswordRepeat()) {
            return false;
        }
        return true;
    }

    /**
     * Whitespace-only input counts as empty because of trim. The field gets an inline error and is
     * passed with the window to Utils.requestFocus; the three Validate methods below follow the
     * same pattern.
     */
    private boolean ValidateEmail() {
        if (emailET.getText().toString().trim().isEmpty()) {
            emailET.setError("من فضلك املأ هذا الحقل");
            Utils.requestFocus(emailET, getWindow());
            return false;
        }
        return true;
    }

    private boolean ValidateName() {
        if (nameEt.getText().toString().trim().isEmpty()) {
            nameEt.setError("من فضلك املأ هذا الحقل");
            Utils.requestFocus(nameEt, getWindow());
            return false;
        }
        return true;
    }

    private boolean ValidatePassword() {
        if (passwordET.getText().toString().trim().isEmpty()) {
            passwordET.setError("من فضلك املأ هذا الحقل");
            Utils.requestFocus(passwordET, getWindow());
            return false;
        }
        return true;
    }

    private boolean ValidatePasswordRepeat() {
        if (passwordConfirmationEt.getText().toString().trim().isEmpty()) {
            passwordConfirmationEt.setError("من فضلك املأ هذا الحقل");
            Utils.requestFocus(passwordConfirmationEt, getWindow());
            return false;
        }
        return true;
    }

    /**
     * Updates the activity's Resources configuration in place. It runs after setContentView, so
     * views that are already inflated do not reload their text; the hints are set in code in
     * either case.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setLocale(String lang) {

        // Built from a bare language code such as "en" or "ar", without a country.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    /**
     * Wrapping the base context lets Calligraphy apply its configured font to views inflated by
     * this activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate. Finishing returns to the previous
        // screen, and the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
