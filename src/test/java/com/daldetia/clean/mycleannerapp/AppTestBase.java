package com.daldetia.clean.mycleannerapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.CartServiceActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Fragments.DatePickerFragment;
import com.daldetia.clean.mycleannerapp.Fragments.LocationFragment;
import com.daldetia.clean.mycleannerapp.Fragments.PaymentFragment;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in: one stand-in per JVM, re-seeded with
 * empty settings before each test, and Urls pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final int SNACKBAR = android.support.design.R.id.snackbar_text;
    protected static final String REQUIRED = "من فضلك املأ هذا الحقل";
    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend(0);
        }
        backend.reset();
        String base = "http://127.0.0.1:" + backend.port() + "/";
        online();
        Urls.SubCateegory_imagesPath = base + "pictures/subcategories/";
        Urls.categoriesImagePath = base + "pictures/shop_category/";
        Urls.product_imagesPath = base + "pictures/products/";
        Urls.user_imagedPath = base + "pictures/avatars/";
        Urls.sellerImagePath = base + "pictures/sellers/";
        Urls.shopsImagePath = base + "pictures/shops/";
        Urls.SLIDERS_IMAGE_PATH = base + "pictures/slider/";
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Points the app's calls at a path where the stand-in answers each with an error status (404). */
    protected static void serverErrors() {
        Urls.ENDPOINT = "http://127.0.0.1:" + backend.port() + "/none/";
    }

    /** Points the app's calls at the stand-in's API again. */
    protected static void online() {
        Urls.ENDPOINT = "http://127.0.0.1:" + backend.port() + "/api/";
    }

    /** Points the app's calls at a local port where nothing listens, as when the device is offline. */
    protected static void offline() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            Urls.ENDPOINT = "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
        }
    }

    /** Runs the main looper until every call that the app has made has answered and its callback has run. */
    protected static void answered() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) RetroWeb.getClient().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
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

    protected static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The class name of the activity that the given one started last. */
    protected static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The app's statics as a new process has them; location allowed, with a GPS fix. */
    protected static void fresh() {
        CartActivity.shopProductsList.clear();
        CartServiceActivity.mShopServiceModelsList.clear();
        LocationFragment.Latitude = LocationFragment.longtude = null;
        DatePickerFragment.orderDate = DatePickerFragment.orderTime = "";
        PaymentFragment.paymentMethod = 0;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.7136);
        here.setLongitude(46.6753);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    protected static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /** Clicks as a user does: ButterKnife takes a click only once the main looper has run since the last. */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Object root, int id) {
        click(find(root, id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String error(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id)).getError());
    }

    protected static Spinner loaded(Activity activity, int id) throws InterruptedException {
        Spinner spinner = activity.findViewById(id);
        waitFor(() -> spinner.getAdapter() != null);
        return spinner;
    }

    /** The texts in the view with this id of the list's shown rows, each row bound as the list binds it. */
    protected static List<String> rows(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (row.itemView.getVisibility() == View.VISIBLE) texts.add(text(row.itemView, id));
        }
        return texts;
    }

    /** The view of the holder that shows row from, bound again to row to, as the list reuses a scrolled-away holder. */
    protected static View recycled(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(from);
        list.getAdapter().bindViewHolder(row, to);
        return row.itemView;
    }

    /** The store page as a store row opens it (access 1, the store's user id), once the store has come. */
    protected static StoreDetailsActivity open(int storeId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("access", 1).putExtra("storeModel", storeId);
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(store, R.id.titleTv).length() > 0);
        return store;
    }

    /** Selects the tab and returns its page once the page's list (if listId != 0) has come. */
    protected static View tab(StoreDetailsActivity store, int position, int listId) throws InterruptedException {
        ((TabLayout) store.findViewById(R.id.tabLo)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        View page = ((FragmentPagerAdapter) ((ViewPager) store.findViewById(R.id.viewPager_id)).getAdapter()).getItem(position).getView();
        waitFor(() -> listId == 0 || ((RecyclerView) page.findViewById(listId)).getAdapter() != null);
        return page;
    }

    /** Taps a drawer item, checking that the drawer shows it. */
    protected static void drawer(MainActivity main, int item) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        assertTrue(navigation.getMenu().findItem(item).isVisible());
        navigation.getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the picture view, allows the gallery and answers its pick with a real PNG. */
    protected static void pickPicture(Activity activity, int viewId) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/12");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity, viewId);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
