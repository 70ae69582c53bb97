/*
 * Plays a fade-in splash screen and, when it ends, tries to restore a saved session by logging in
 * with the stored email and password before moving on. onCreate makes the window fullscreen, hides
 * the action bar and attaches the animation with this activity as its listener. onAnimationEnd
 * drives everything else. A successful login writes the returned profile into GlobalReferences,
 * and any other outcome clears the login flag. Every path, including having no saved session,
 * opens WelcomeActivity and finishes the splash.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Models.LoginResponseModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity implements Animation.AnimationListener {
    Animation animFadeIn;
    GlobalReferences globalReferences;
    @BindView(R.id.mainLo)
    RelativeLayout mainLo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Turns on ButterKnife's debug logging of binding lookups.
        ButterKnife.setDebug(true);
        // SYSTEM_UI_FLAG_FULLSCREEN exists only from API 16, so older devices use the window flag
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        globalReferences = new GlobalReferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_fade_in);
        animFadeIn.setAnimationListener(this);
        // setAnimation plays the fade when the layout is next drawn rather than immediately.
        // Navigation waits for onAnimationEnd.
        mainLo.setAnimation(animFadeIn);

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag written by an earlier sign-up or login decides whether to re-authenticate.
        if (globalReferences.getLoginStatus()) {
            RetroWeb.getClient().create(ServiceApi.class).onLogin(globalReferences.getUserEmail(), globalReferences.getUserPassword()).enqueue(new Callback<LoginResponseModel>() {
                @Override
                public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                    Log.i("loginSplashhhh", "yes");
                    // String.matches needs the whole message to equal "successful", so
                    // "successful." or "Successful" counts as a failure.
                    if (response.body() != null && response.body().getMessage().matches("successful")) {
                        // These stay empty unless the language is exactly "en" or "ar". With any
                        // other code, empty name, friday, allWeek, address and about values are
                        // stored.
                        String name = "";
                        String friday = "";
                        String allWeek = "";
                        String address = "";
                        String about = "";


                        int id = response.body().getData().getId();
                        String phone = response.body().getData().getPhone();
                        String email = response.body().getData().getEmail();
                        String image = response.body().getData().getImage();
                        final int access = response.body().getData().getAccess();
                        // Stored as text, so a tlb of 1 becomes "1".
                        final String tlb = "" + String.valueOf(response.body().getData().getTlb());
                        int countryId = response.body().getData().getCountryId();
                        if (globalReferences.getLanguage().equals("en")) {

                            name = response.body().getData().getNameEn();
                            friday = response.body().getData().getFridayEn();
                            address = response.body().getData().getAddressEn();
                            about = response.body().getData().getAboutEn();
                            allWeek = response.body().getData().getAllWeekEn();

                        } else if (globalReferences.getLanguage().equals("ar")) {

                            name = response.body().getData().getNameAr();
                            friday = response.body().getData().getFridayAr();
                            address = response.body().getData().getAddressAr();
                            about = response.body().getData().getAboutAr();
                            allWeek = response.body().getData().getAllWeekAr();

                        }
                        String website = response.body().getData().getWebsite();
                        String lng = response.body().getData().getLng();
                        String lat = response.body().getData().getLat();
                        String apiToken = response.body().getData().getApiToken();

                        Log.i("namename", String.valueOf(name));
                        Log.i("idid", String.valueOf(id));
                        Log.i("emailemail", String.valueOf(email));

                        globalReferences.storeLoginStatus(true);
                        // Writes back the password it just read, keeping it for the next launch.
                        globalReferences.storePassword(globalReferences.getUserPassword());
                        globalReferences.storeUserId(id);
                        globalReferences.storeName(name);
                        globalReferences.storePhone(phone);
                        globalReferences.storeEmail(email);
                        globalReferences.storeUserImage(image);
                        globalReferences.storeApi_token(apiToken);
                        globalReferences.storeAccess(access);
                        globalReferences.storeLat(lat);
                        globalReferences.storeLng(lng);
                        globalReferences.storeTlb(tlb);
                        globalReferences.StoreCountryId(countryId);
                        globalReferences.StoreAllWeak(allWeek);
                        globalReferences.StoreFriday(friday);
                        globalReferences.StoreAddress(address);
                        globalReferences.storeWebsite(website);
                        globalReferences.storeAbout(about);



                        Log.i("loginSplashhhh", "yes");
                        startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
                        // Finishing removes the splash, so Back from WelcomeActivity does not
                        // return to it.
                        finish();
                    } else {
                        // A response without the success message clears the flag, so the next
                        // launch skips the login attempt.
                        globalReferences.storeLoginStatus(false);
                        startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                    // A network or parsing failure also clears the saved login, as a rejected
                    // login does.
                    globalReferences.storeLoginStatus(false);
                    startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
                    finish();
                }
            });

        } else {
            // With no saved session, no request is made and the splash goes straight on.
            startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
            finish();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
