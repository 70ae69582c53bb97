/*
 * Tests turning a customer account into a shop, editing an existing store, adding a product, and
 * the map screen that picks the shop's point. Each test starts from fresh() with the static
 * ChooseLocationActivity coordinates reset. Forms are checked step by step: each press of the add
 * button is asserted to fail on the next missing input until all inputs are filled. The backend's
 * JSON state and the session are then read to confirm what was stored.
 */
package com.daldetia.clean.mycleannerapp;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.daldetia.clean.mycleannerapp.Activities.ChooseLocationActivity;
import com.daldetia.clean.mycleannerapp.Activities.EditStoreActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreOwnerTest extends AppTestBase {

    /** The device at 24.7136, 46.6753 with location allowed, and no point chosen yet. */
    @Before
    public void freshProcess() {
        fresh();
        // Both static coordinates are zeroed by one chained assignment; being static they outlive
        // activity instances, so a point chosen in an earlier test would otherwise remain.
        ChooseLocationActivity.latitude = ChooseLocationActivity.longitude = 0;
    }

    /**
     * Opens MainActivity and picks the drawer item that shows the store upgrade form.
     */
    static MainActivity upgradeScreen() throws Exception {
        MainActivity main = main();
        drawer(main, R.id.nav_adding_store);
        return main;
    }

    @Test
    public void customerUpgradesTheAccountToAShop() throws Exception {
        GlobalReferences session = logIn(1);
        MainActivity main = upgradeScreen();
        Spinner city = loaded(main, R.id.citySpinner), category = loaded(main, R.id.subCatSpinner);
        // The checks come in order: the picture first (toast), then the address field's required
        // error, then the map point (toast); the requests array stays empty while any check fails.
        click(main, R.id.addBtn);
        assertEquals("من فضلك قم بتحميل صورة المحل", ShadowToast.getTextOfLatestToast());
        pickPicture(main, R.id.addImagIv);
        click(main, R.id.addBtn);
        assertEquals(REQUIRED, error(main, R.id.shopAddressEt));
        type(main, R.id.shopAddressEt, "الرياض، حي الملقا");
        type(main, R.id.bodyEt, "متجر أدوات تنظيف");
        type(main, R.id.allweakEt, "9 ص - 10 م");
        type(main, R.id.fridayEt, "4 م - 10 م");
        type(main, R.id.websiteEt, "https://sara.example");
        type(main, R.id.phoneEt, "0113000001");
        click(main, R.id.addBtn);
        assertEquals("من فضلك اختر موقعك على الخريطة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.state().getAsJsonArray("requests").size());

        // These choices end up in the request as tlb 2 and shipping 1. City position 1 is stored
        // as country_id 2, and category position 2 as shopcategory_id 3.
        click(main, R.id.typeMatgar);
        click(main, R.id.deleveryRb);
        city.setSelection(1);
        category.setSelection(2);
        click(main, R.id.toLocationIv);
        ChooseLocationActivity map = next(main);
        // Finishing without a tap keeps the device point 24.7136, 46.6753, which appears as lat
        // and lng in the stored request.
        click(map, R.id.finishBtn);
        assertTrue(map.isFinishing());
        click(main, R.id.addBtn);
        // The session's user type changing to "2" marks that the request has completed.
        waitFor(() -> session.getUserTlb().equals("2"));
        JsonObject request = backend.state().getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals("سارة أحمد متجر أدوات تنظيف 0113000001 2 1 2 3 24.7136 46.6753", String.join(" ", request.get("name_ar").getAsString(),
                request.get("about_ar").getAsString(), request.get("shop_phone").getAsString(), request.get("tlb").getAsString(), request.get("shipping").getAsString(),
                request.get("country_id").getAsString(), request.get("shopcategory_id").getAsString(), request.get("lat").getAsString(), request.get("lng").getAsString()));
        // The uploaded picture is stored under avatars/ with the request's image name.
        assertTrue(backend.state().getAsJsonObject("pictures").has("avatars/" + request.get("image").getAsString()));
        assertEquals("تمت الاضافة بنجاح يرجى انتظار الموافقة", ShadowToast.getTextOfLatestToast());
        // On success MainActivity restarts with FLAG_ACTIVITY_CLEAR_TASK, and its drawer hides the
        // upgrade item for the upgraded account.
        MainActivity restarted = next(main);
        assertTrue((restarted.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(((NavigationView) restarted.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_adding_store).isVisible());
    }

    @Test
    public void upgradeScreenBearsLeavingAndServerErrors() throws Exception {
        // Has no assertions: it passes if backing out during the form's load and reopening it
        // under server errors throw nothing.
        logIn(1);
        MainActivity main = main();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_adding_store, 0);
        main.onBackPressed();
        answered();
        serverErrors();
        drawer(main, R.id.nav_adding_store);
        answered();
    }

    @Test
    public void theMapStartsAtTheDeviceAndTakesTheTappedPoint() throws Exception {
        logIn(1);
        MainActivity main = upgradeScreen();
        click(main, R.id.toLocationIv);
        ChooseLocationActivity map = next(main);
        View view = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The tap lands 100 pixels right of the map view's centre, at the vertical centre, so
        // latitude stays at the device's 24.7136.
        float x = view.getWidth() / 2f + 100, y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        click(map, R.id.finishBtn);
        assertEquals(24.7136, ChooseLocationActivity.latitude, 1e-9);
        // The formula treats the map as zoom 12, where the world spans 256 × density × 2^12 pixels
        // over 360 degrees, so 100 pixels are 100 × 360 / (256 × density × 4096) degrees. At
        // density 1 that is about 0.0343, giving roughly 46.7096.
        assertEquals(46.6753 + 100 * 360 / (256 * map.getResources().getDisplayMetrics().density * Math.pow(2, 12)), ChooseLocationActivity.longitude, 1e-9);
    }

    @Test
    public void aLocationDeniedBeforeIsAskedForAgainAndTheDeviceIsTakenOnceAllowed() throws Exception {
        logIn(1);
        MainActivity main = upgradeScreen();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are denied and marked as needing a rationale, so the map
        // screen requests them when it starts.
        for (String permission : new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            shadowOf(app).denyPermissions(permission);
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        click(main, R.id.toLocationIv);
        ChooseLocationActivity map = next(main);
        // Robolectric records the permission request but does not answer it, so the grant is
        // applied and the result delivered by hand; the screen then takes the device point.
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        map.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        click(map, R.id.finishBtn);
        assertEquals(24.7136, ChooseLocationActivity.latitude, 1e-9);
    }

    @Test
    public void ownerEditsTheStore() throws Exception {
        GlobalReferences session = logIn(2);
        MainActivity main = main();
        click(main, R.id.profilIv);
        // Under server errors the edit screen still opens, but its save leaves it open.
        serverErrors();
        click(main, R.id.profileEditIv);
        EditStoreActivity failing = next(main);
        answered();
        click(failing, R.id.editBtn);
        answered();
        assertFalse(failing.isFinishing());
        // Back online, a second edit screen is opened from main.
        online();
        click(main, R.id.profileEditIv);
        EditStoreActivity edit = next(main);
        Spinner city = loaded(edit, R.id.citySpinner);
        // An empty shop name is refused with a toast before anything is sent.
        type(edit, R.id.shopNameEt, "");
        click(edit, R.id.editBtn);
        assertEquals("من فضلك ادخل اسم المحل", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.shopNameEt, "لمعة بلس");
        type(edit, R.id.bodyEt, "تنظيف منازل ومكاتب");
        type(edit, R.id.websiteEt, "https://sparkleplus.example");
        city.setSelection(2);
        click(edit, R.id.deleveryRb);
        click(edit, R.id.editBtn);
        // Saving finishes the screen once the backend answers. The owner record then holds the new
        // name, text and website, city position 2 stored as country_id 3, and shipping 1 from the
        // delivery option, and its password is unchanged.
        waitFor(edit::isFinishing);
        JsonObject owner = backend.state().getAsJsonArray("users").get(1).getAsJsonObject();
        assertEquals("لمعة بلس تنظيف منازل ومكاتب https://sparkleplus.example 3 1 owner123", String.join(" ", owner.get("name_ar").getAsString(),
                owner.get("about_ar").getAsString(), owner.get("website").getAsString(), owner.get("country_id").getAsString(),
                owner.get("shipping").getAsString(), owner.get("password").getAsString()));
        // The session's user name follows the new shop name.
        assertEquals("لمعة بلس تم التعديل بنجاح", session.getUserName() + " " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerAddsAProductThatShowsOnTheStorePage() throws Exception {
        logIn(2);
        MainActivity main = main();
        drawer(main, R.id.nav_adding_product);
        Spinner category = loaded(main, R.id.categoriesSpinner);
        Spinner subcategory = loaded(main, R.id.subCatSpinner);
        click(main, R.id.addBtn);
        assertEquals("من فضلك قم بتحميل صورة المنتج", ShadowToast.getTextOfLatestToast());
        pickPicture(main, R.id.addImagIv);
        category.setSelection(1);
        // The subcategory list depends on the category; the wait lets it reload for category
        // position 1 before its position 1 is chosen.
        waitFor(() -> "المماسح".equals(subcategory.getAdapter().getItem(0)));
        subcategory.setSelection(1);
        type(main, R.id.productNameEt, "ممسحة بخار");
        type(main, R.id.bodyEt, "ممسحة بخار 1500 واط");
        click(main, R.id.addBtn);
        // Price is the one required field still empty, so it receives the required error.
        assertEquals(REQUIRED, error(main, R.id.priceEt));
        type(main, R.id.priceEt, "300");
        type(main, R.id.couponEt, "10%");
        click(main, R.id.addBtn);
        JsonArray products = backend.state().getAsJsonArray("products");
        waitFor(() -> "تمت الاضافة بنجاح".equals(ShadowToast.getTextOfLatestToast()));
        // The new product is the seventh entry, index 6. It carries user 2, category 2,
        // subcategory 4, coupon 10% and offer 1, and its picture is stored under products/.
        JsonObject product = products.get(6).getAsJsonObject();
        assertEquals("ممسحة بخار 2 2 4 10% 1", String.join(" ", product.get("name_ar").getAsString(), product.get("user_id").getAsString(),
                product.get("category_id").getAsString(), product.get("subcategory_id").getAsString(), product.get("coupon").getAsString(), product.get("offer").getAsString()));
        assertTrue(backend.state().getAsJsonObject("pictures").has("products/" + product.get("image").getAsString()));

        // The all-stores grid lists this owner's shop first, and its products tab shows the new
        // product in the second row.
        click(main, R.id.shopHeader);
        RecyclerView shops = main.findViewById(R.id.shopsRv);
        waitFor(() -> shops.getChildCount() > 0);
        assertEquals("لمعة للخدمات المنزلية", text(shops.getChildAt(0), R.id.categoriesTitleTv));
        shops.getChildAt(0).performClick();
        StoreDetailsActivity store = next(main);
        RecyclerView list = tab(store, 1, R.id.productsRv).findViewById(R.id.productsRv);
        assertEquals("ممسحة بخار", text(list.getChildAt(1), R.id.titleTv));
    }
}
