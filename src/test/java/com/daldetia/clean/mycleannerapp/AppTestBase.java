package com.daldetia.clean.mycleannerapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in: one stand-in per JVM, re-seeded with
 * empty settings before each test, and Urls pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend(0);
        }
        backend.reset();
        String base = "http://127.0.0.1:" + backend.port() + "/";
        Urls.ENDPOINT = base + "api/";
        Urls.SubCateegory_imagesPath = base + "pictures/subcategories/";
        Urls.categoriesImagePath = base + "pictures/shop_category/";
        Urls.product_imagesPath = base + "pictures/products/";
        Urls.user_imagedPath = base + "pictures/avatars/";
        Urls.sellerImagePath = base + "pictures/sellers/";
        Urls.shopsImagePath = base + "pictures/shops/";
        Urls.SLIDERS_IMAGE_PATH = base + "pictures/slider/";
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Runs the main looper (where Retrofit answers arrive) until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
        }
    }

    /** Stores the session of the stand-in's user with this id as LoginActivity does (Arabic name). */
    protected static GlobalReferences logIn(int id) {
        JsonObject user = backend.state().getAsJsonArray("users").get(id - 1).getAsJsonObject();
        GlobalReferences session = new GlobalReferences(RuntimeEnvironment.getApplication());
        session.storeLoginStatus(true);
        session.storeUserId(id);
        session.storeName(user.get("name_ar").getAsString());
        session.storePhone(user.get("phone").getAsString());
        session.storeEmail(user.get("email").getAsString());
        session.storePassword(user.get("password").getAsString());
        session.storeUserImage(user.get("image").getAsString());
        session.storeApi_token(user.get("api_token").getAsString());
        session.storeAccess(user.get("access").getAsInt());
        session.storeTlb(user.get("tlb").getAsString());
        return session;
    }

    /** Starts the manifest's launcher activity, as the launcher would. */
    protected static <T extends Activity> T launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
