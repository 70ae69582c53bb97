/*
 * Persists app and user settings as key-value pairs in Android SharedPreferences, and also sets
 * the app's default font and locale. Apart from setLocale, each instance method reopens the
 * private "settings" file through the Context given to the constructor. Each one either writes one
 * key with commit() or reads one key back with a fixed fallback, so values survive restarts and
 * any instance sees what another wrote. Numeric ids are stored and returned as strings, except the
 * shop id, kept as an int, and the login flag, kept as a boolean. The two static methods use the
 * app's default preferences file instead, which is a separate store from "settings".
 */
package com.daldetia.clean.mycleannerapp.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;

import com.daldetia.clean.mycleannerapp.R;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class GlobalReferences {


    /**
     * Context used both to open the preferences file and to reach Resources in setLocale; it is
     * held for the life of this object.
     */
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor PrefsEditor;

    /**
     * Name of the private file that every instance method opens; if it changes, values saved under
     * the old name are no longer read and the getters return their fallbacks.
     */
    static final String PREFS_NAME = "settings";
    static final String APP_lANGUAGE = "language";

    /**
     * Opens the "settings" file once up front; getSharedPreferences hands back the same cached
     * instance for a given name within a process, so the methods below that reopen it by name work
     * on the same data.
     */
    public GlobalReferences(Context context) {
        this.context = context;

        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        PrefsEditor = prefs.edit();

    }


    /**
     * These key strings are what is written to disk; the getters find earlier values only while
     * the strings stay the same, whatever the constants are called.
     */
    static final String USER_ID = "id";
    static final String USER_PHONE = "phone";
    static final String USER_FIRST_NAME = "first_name";
    static final String USER_EMAIL = "email";
    static final String USER_EMAIL_VERIFIED_AT = "email_verified_at";
    static final String USER_IMAGE = "user_image";
    static final String USER_API_TOKEN = "api_token";
    static final String USER_COUNTRY_ID = "countryId";
    static final String USER_PASSWORD = "password";
    static final String USER_LAST_NAME = "last_name";
    static final String USER_NAME = "name";
    static final String USER_LAT = "lat";
    static final String USER_LNG = "lng";

    static final String USER_ACCESS = "accrss";
    static final String USER_TLB = "tlb";
    /**
     * Unlike the other keys, USER_SHOP holds an int and SETTINGS_LOGIN below holds a boolean;
     * SharedPreferences throws ClassCastException if either is read with getString.
     */
    static final String USER_SHOP = "shop";

    static final String SETTINGS_LOGIN = "login";
    static final String ADDRESS = "address";
    static final String WEBSITE = "website";
    static final String ABOUT = "about";
    static final String WELCOME_STATE = "welcome_state";


    static final String FRIDAY = "friday";
    static final String ALLWEAk = "allWeak";



    /**
     * Replaces Calligraphy's process-wide default config with one whose default font is the given
     * asset path and whose per-view font attribute is R.attr.fontPath; being static, it needs no
     * instance or Context.
     */
    public static void changeFont(String font){
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(font)
                .setFontAttrId(R.attr.fontPath)
                .build());
    }


    /**
     * Switches the locale of the Resources reached through the held Context, so strings looked up
     * afterwards resolve for lang, for example "en"; the annotation reflects
     * Configuration.setLocale needing API 17. Nothing is persisted here: setlanguage stores the
     * code separately, and getLanguage reflects only that stored value.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setLocale(String lang) {

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang));
        // updateConfiguration needs display metrics as well, so the current ones are passed back
        // unchanged.
        res.updateConfiguration(conf, dm);

    }

    //store string
    public static void setDefaults(String key, String value, Context context) {
        // Writes to the app's default preferences file, not "settings", so a key set here is
        // invisible to the instance getters; commit() blocks until the write reaches disk.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    //fetch strings
    public static String getDefaults(String key, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null, not a fallback string, when the key was never written to the default file.
        return prefs.getString(key, null);
    }
    //for language
    public void setlanguage(String language) {
        // Mode 0 equals MODE_PRIVATE, the same mode the constructor uses, so this opens the same
        // file.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);

        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(APP_lANGUAGE, language);
        // commit() writes synchronously, so the code is on disk before this returns and a
        // following getLanguage sees it.
        PrefsEditor.commit();

    }

    public String getLanguage() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        // Logs the device's default locale display language under the tag "language"; this has no
        // effect on the value returned. The same log line recurs in every getter here except
        // getLoginStatus and the static getDefaults.
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        // Falls back to "ar" until setlanguage has stored a code.
        String language = prefs.getString(APP_lANGUAGE, "ar");
        return language;
    }


    //for user data
    public void storeLng(String lng) {
        // Coordinates are stored as the caller's strings, with no parsing or range check; getlat
        // reads the latitude back with "" as its fallback.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_LNG, lng);
        PrefsEditor.commit();

    }


    public void storeLat(String lat) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_LAT, lat);
        PrefsEditor.commit();

    }
    /**
     * Stored as text: storeUserId(42) writes "42", and getUSerId returns "42", so callers parse it
     * back themselves.
     */
    public void storeUserId(int id) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_ID, String.valueOf(id));
        PrefsEditor.commit();

    }

    public void storeName(String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        // String.valueOf turns a null name into the four-character text "null", which is stored.
        // The store methods that pass their argument straight to putString instead remove the key
        // on null, after which the matching getter returns its fallback.
        PrefsEditor.putString(USER_NAME, String.valueOf(name));
        PrefsEditor.commit();

    }

    /**
     * Unlike storeName, a null first name removes the key, so getUserFIrstName then returns "".
     */
    public void storeFirstName(String firstname) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_FIRST_NAME, firstname);
        PrefsEditor.commit();

    }


    public void storeLastName(String lastName) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_LAST_NAME, lastName);
        PrefsEditor.commit();

    }
    public void storePhone(String phone) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_PHONE, phone);
        PrefsEditor.commit();

    }

    public void storeEmail(String email) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_EMAIL, email);
        PrefsEditor.commit();
    }

    public void storeEmailVerifiedAt(String emailVerifiedAt) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_EMAIL_VERIFIED_AT, emailVerifiedAt);
        PrefsEditor.commit();

    }
    /**
     * Any string is accepted; getWelcomeState returns "0" until one has been stored.
     */
    public void storeWelcomeState(String welcome_state) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(WELCOME_STATE, welcome_state);
        PrefsEditor.commit();

    }

    public String getWelcomeState() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String welcome_state = prefs.getString(WELCOME_STATE, "0");
        return welcome_state;
    }

    public void storeUserImage(String userImage) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_IMAGE, userImage);
        PrefsEditor.commit();

    }

    public void storeApi_token(String api_token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_API_TOKEN, api_token);
        PrefsEditor.commit();
    }

    /**
     * Writes the USER_COUNTRY_ID key exactly as StoreCountryId does, so whichever of the two runs
     * last wins; getCountryId reads the value back as a string.
     */
    public void StoreCountryIsd(int countryId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_COUNTRY_ID, String.valueOf(countryId));
        PrefsEditor.commit();
    }

    public void storeAbout(String about) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(ABOUT, about);
        PrefsEditor.commit();
    }

    public String getAbout() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        // "0" is the fallback for about, website, address, friday and ALLWEAk alike, so a stored
        // "0" reads the same as nothing stored.
        String about = prefs.getString(ABOUT, "0");
        return about;
    }

    public void storeWebsite(String website) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(WEBSITE, website);
        PrefsEditor.commit();
    }

    public String getWebsite() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String website = prefs.getString(WEBSITE, "0");
        return website;
    }

    public void StoreAddress(String address) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(ADDRESS, address);
        PrefsEditor.commit();
    }

    public String getAddress() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String address = prefs.getString(ADDRESS, "0");
        return address;
    }


    public void StoreFriday(String friday) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(FRIDAY, friday);
        PrefsEditor.commit();
    }

    public String getFriday() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String friday = prefs.getString(FRIDAY, "0");
        return friday;
    }

    public void StoreAllWeak(String allWeak) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(ALLWEAk, allWeak);
        PrefsEditor.commit();
    }

    public String getALLWEAk() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String allWeak = prefs.getString(ALLWEAk, "0");
        return allWeak;
    }


    /**
     * An int such as 5 is written as "5"; getCountryId returns that string, or "0" if nothing was
     * stored.
     */
    public void StoreCountryId(int countryId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_COUNTRY_ID, String.valueOf(countryId));
        PrefsEditor.commit();
    }

    public String getCountryId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String countryId = prefs.getString(USER_COUNTRY_ID, "0");
        return countryId;
    }

    public void storeTlb(String tlb) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        // String.valueOf maps a null tlb to the text "null", as storeName does.
        PrefsEditor.putString(USER_TLB, String.valueOf(tlb));
        PrefsEditor.commit();
    }

    public String getUserTlb() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String tlb = prefs.getString(USER_TLB, "0");
        return tlb;
    }



    public void storeAccess(int access) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        // Kept as text, so storeAccess(2) is read back by getUserAccess as "2", with "0" when
        // absent.
        PrefsEditor.putString(USER_ACCESS, String.valueOf(access));
        PrefsEditor.commit();
    }

    public void storePassword(String password) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putString(USER_PASSWORD, password);
        PrefsEditor.commit();
    }

    public String getUserPassword() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        // The fallback is "0", not "", when no password is stored.
        String password = prefs.getString(USER_PASSWORD, "0");
        return password;
    }



    public String getUserAccess() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String access = prefs.getString(USER_ACCESS, "0");
        return access;
    }
    public String getUSerId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        // A missing id reads as "0", the same text storeUserId(0) would produce.
        String id = prefs.getString(USER_ID, "0");
        return id;
    }
    public String getUserName() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        // From here on, the string getters fall back to "" instead of "0".
        String name = prefs.getString(USER_NAME, "");
        return name;

    }


    public String getlat() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String name = prefs.getString(USER_LAT, "");
        return name;
    }

    public String getUserFIrstName() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        String firstName = prefs.getString(USER_FIRST_NAME, "");
        return firstName;
    }


    public String getUserLastName() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        String firstName = prefs.getString(USER_LAST_NAME, "");
        return firstName;
    }

    public String getUserPhone() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        String phone = prefs.getString(USER_PHONE, "");
        return phone;
    }

    public String getUserEmail() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String email = prefs.getString(USER_EMAIL, "");
        return email;
    }

    public String getUserEmailVerifiedAt() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String emailVerifiedAt = prefs.getString(USER_EMAIL_VERIFIED_AT, "");
        return emailVerifiedAt;
    }

    public String getUserImaget() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());

        String userImage = prefs.getString(USER_IMAGE, "");
        return userImage;
    }



    public String getUserApiToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        // Callers can test for "" to see that no token has been stored.
        String api_token = prefs.getString(USER_API_TOKEN, "");
        return api_token;
    }




    public Boolean getLoginStatus() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        // Returns false until storeLoginStatus writes the flag; the primitive result is boxed, so
        // the returned Boolean is never null.
        Boolean loginStatus = prefs.getBoolean(SETTINGS_LOGIN, false);
        return loginStatus;
    }


    /**
     * putBoolean takes a primitive, so a null Boolean throws NullPointerException on unboxing
     * before anything is written.
     */
    public void storeLoginStatus(Boolean loggedIn) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putBoolean(SETTINGS_LOGIN, loggedIn);
        PrefsEditor.commit();

    }

    /**
     * putInt takes a primitive int, so a null shopId throws NullPointerException on unboxing and
     * nothing is stored.
     */
    public void storeShop(Integer shopId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor PrefsEditor = prefs.edit();
        PrefsEditor.putInt(USER_SHOP, shopId);
        PrefsEditor.commit();
    }


    public Integer getUserShop() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Log.d(APP_lANGUAGE,Locale.getDefault().getDisplayLanguage());
        // Returns 0 when no shop is stored; this key holds a real int written by storeShop, not a
        // string.
        Integer shopId = prefs.getInt(USER_SHOP, 0);

        return shopId;
    }

}
