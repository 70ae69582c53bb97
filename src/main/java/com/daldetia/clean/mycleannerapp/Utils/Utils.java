/*
 * Static helpers for activities: hiding the keyboard through touch listeners, bitmap to Base64
 * text, blank-text checks, locale switching, focusing with the keyboard shown, and a share
 * chooser. The methods hold no state; setupUI's listeners call hideSoftKeyboard, and the others
 * stand alone.
 */
package com.daldetia.clean.mycleannerapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class Utils {

    /**
     * Recursively gives every non-EditText view under the root a touch listener that hides the
     * soft keyboard.
     */
    public static void setupUI(View view, final Activity activity) {
        // Text fields are skipped so touching one still lets the keyboard open; a ViewGroup still
        // gets the listener.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so clicks and scrolls on the
                    // view still work.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * The bitmap as JPEG, in Base64 text.
     */
    public static String imageToString64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality, so the text can be large; DEFAULT also inserts line
        // breaks into the Base64 output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * False for empty or blank text.
     */
    public static boolean isValid(String text) {
        // A null argument throws NullPointerException here rather than returning false;
        // whitespace-only input such as three spaces trims to empty and gives false.
        return !text.trim().isEmpty();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void setLocale(Context context, String lang) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        // Updates the shared Resources configuration, so strings loaded afterwards use the new
        // language.
        conf.setLocale(new Locale(lang));
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public static void requestFocus(View view, Window window) {
        // The keyboard mode changes only if the view really took focus.
        if (view.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Opens the share chooser with the app's store link. NEW_TASK is needed because the caller
     * passes the application context.
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent chooser = Intent.createChooser(sendIntent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
