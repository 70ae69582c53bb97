/*
 * Signs a user in. onCreate applies the stored language to the resources and the labels. The login
 * button checks both fields, then sends the credentials through the Retrofit ServiceApi without
 * blocking. When the response message is "successful", the user data is written into
 * GlobalReferences and MainActivity opens in a fresh task; otherwise a Snackbar asks for correct
 * data. The stored language chooses both the label texts and which localized profile fields are
 * saved.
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

import com.daldetia.clean.mycleannerapp.Models.LoginResponseModel;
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

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.emailET)
    AppCompatEditText emailET;
    @BindView(R.id.passwordET)
    AppCompatEditText passwordET;
    /**
     * Created in onCreate and read again inside the login callback, so onLogin depends on onCreate
     * having run first.
     */
    GlobalReferences globalReferences;
    @BindView(R.id.mainLo)
    ConstraintLayout mainLo;
    TextView toSignUpTv, toolbar_title, textView7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setContentView: the binding searches the window's decor view with required
        // lookups, which fail if the login views are not inflated yet.
        ButterKnife.bind(this);

        textView7 = findViewById(R.id.textView7);
        toSignUpTv = findViewById(R.id.toSignUpTv);
       // The language checks below read from this object, so they must come after it is
       // constructed.
       globalReferences = new GlobalReferences(this);
        toolbar_title = findViewById(R.id.toolbar_title);

        // Configuration.setLocale needs API 17, so older devices keep the system locale for
        // resource lookups.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLocale(globalReferences.getLanguage());

        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Any language other than "en" gets the Arabic labels, while the login callback fills
        // localized fields only for "en" or "ar".
        if (globalReferences.getLanguage().equals("en")) {
            toolbar_title.setText("Login");
            textView7.setText("Forget Password");
            emailET.setHint("E-mail or phone");
            passwordET.setHint("Password");
            toSignUpTv.setText("Don't have Acoount? Sign Up");

        } else {
            emailET.setHint("ادخل الهاتف او البريد الالكترونى");
            passwordET.setHint("كلمة المرور");
            toolbar_title.setText("تسجيل الدخول");
            toSignUpTv.setText("ليس لديك حساب ؟ تسجيل جديد");
            textView7.setText("نسيت كلمه المرور");

        }
        Utils.setupUI(mainLo, this);
    }


    @OnClick(R.id.loginBtn)
    public void onLogin(View view) {
        // Validation stops at the first empty field, so an empty email shows its error without
        // also flagging the password.
        if (onCheackValidation()) {
         // Captured as final so the anonymous callback can store it once the response arrives.
         final String password = passwordET.getText().toString();
        // enqueue runs the request in the background, and Retrofit delivers onResponse or
        // onFailure later on the main thread.
        RetroWeb.getClient().create(ServiceApi.class)
                  .onLogin(emailET.getText().toString() ,
                          passwordET.getText().toString()).enqueue(new Callback<LoginResponseModel>() {
              @Override
              public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                  // matches() tests the whole string as a regex, so "Login successful" fails. A
                  // non-2xx response gives a null body and also falls to the error branch.
                  if (response.body() != null && response.body().getMessage().matches("successful")){
                      int id = response.body().getData().getId();
                      String name = "";
                      String phone = response.body().getData().getPhone();
                      String email = response.body().getData().getEmail();
                      String image = response.body().getData().getImage();
                      int access = response.body().getData().getAccess();
                      // Concatenating with "" stores the tlb value in its string form, for example
                      // 5 becomes "5".
                      String tlb = ""+response.body().getData().getTlb();
                      int country_id = response.body().getData().getCountryId();
                      String lat = response.body().getData().getLat();
                      String lng = response.body().getData().getLng();
                      String api_token = response.body().getData().getApiToken();
                      String website = response.body().getData().getWebsite();
                      // These default to "" so a language other than "en" or "ar" stores empty
                      // strings for the localized fields.
                      String allWeek = "";
                      String address = "";
                      String friday = "";
                      String about = "";
                      if (globalReferences.getLanguage().equals("en")){
                          name = response.body().getData().getNameEn();
                          friday = response.body().getData().getFridayEn();
                          address = response.body().getData().getAddressEn();
                          about = response.body().getData().getAboutEn();
                          allWeek = response.body().getData().getAllWeekEn();

                      }else if(globalReferences.getLanguage().equals("ar")){
                          name = response.body().getData().getNameAr();
                          friday =  response.body().getData().getFridayAr();
                           address = response.body().getData().getAddressAr();
                          about = response.body().getData().getAboutAr();
                          allWeek = response.body().getData().getAllWeekAr();

                      }

                      // The greeting text is Arabic whatever the stored language.
                      Toast.makeText(LoginActivity.this , "مرحبا بك "+name , Toast.LENGTH_LONG).show();
                      Log.i("namename" , String.valueOf(name));
                      Log.i("idid" , String.valueOf(id));
                      Log.i("emailemail" , String.valueOf(email));
                      // Every value is persisted before MainActivity is started below.
                      globalReferences.storeLoginStatus(true);
                      globalReferences.storePassword(password);
                      globalReferences.storeUserId(id);
                      globalReferences.storeName(name);
                      globalReferences.storePhone(phone);
                      globalReferences.storeEmail(email);
                      globalReferences.storeUserImage(image);
                      globalReferences.storeApi_token(api_token);
                      globalReferences.storeAccess(access);
                      globalReferences.storeLat(lat);
                      globalReferences.storeLng(lng);
                      globalReferences.storeTlb(tlb);
                      globalReferences.StoreCountryId(country_id);
                      globalReferences.StoreAllWeak(allWeek);
                      globalReferences.StoreFriday(friday);
                      globalReferences.StoreAddress(address);
                      globalReferences.storeWebsite(website);
                      globalReferences.storeAbout(about);

                       Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                       // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                       // MainActivity does not return to this screen.
                       intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                       startActivity(intent);

                  }else{
                      // view is the clicked login button; Snackbar.make climbs from it to find a
                      // parent to show in.
                      if (globalReferences.getLanguage().equals("en")){
                          Snackbar.make(view, "Please enter Correct Data", Snackbar.LENGTH_LONG)
                              .setAction("Action", null).show();

                      }else {
                          Snackbar.make(view, "يرجى ادخال البيانات بشكل صحيح", Snackbar.LENGTH_LONG)
                                  .setAction("Action", null).show();

                      }



                  }
              }

              // Covers network failures and errors while reading the response; the fields are left
              // as typed so the user can retry.
              @Override
              public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                  Toast.makeText(LoginActivity.this , "حدث خطا ما يرجى اعاده المحاوله" ,
                          Toast.LENGTH_LONG ).show();
              }
          });
        }


    }

    /**
     * attachBaseContext runs before onCreate, so the wrapped context is already in place when
     * setContentView inflates the layout.
     */
    @Override protected void attachBaseContext(Context newBase) {
        // needed for calligraphy
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Only resource lookups made after this call see the new locale; the literal label texts in
     * onCreate are chosen by the language check instead.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setLocale(String lang) {

        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang)); // API 17+ only.
        res.updateConfiguration(conf, dm);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home arrow enabled in onCreate closes this screen; the call still passes on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.toSignUpTv)
    public void  toSignUp(){
        // Opens sign-up on top of this activity, so Back returns here.
        startActivity(new Intent(getApplicationContext() , SignUpActivity.class));
    }

    /**
     * Returns true only when both fields are non-empty after trimming, so a field holding only
     * spaces counts as empty.
     */
    public boolean onCheackValidation() {
        if (!ValidateUsername()) {

            return false;
        }
        if (!ValidatePassword()) {

            return false;
        }
        return true;
    }
    private boolean ValidateUsername() {
        // The error text is Arabic regardless of the stored language, and focus moves to the empty
        // field.
        if (emailET.getText().toString().trim().isEmpty()) {
            emailET.setError("من فضلك املأ هذا الحقل");
            Utils.requestFocus(emailET, getWindow());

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
}
