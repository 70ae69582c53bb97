/*
 * Drives the shop and service carts and the checkout in PaymentActivity end to end, asserting both
 * what the screens show and the orders that the backend stores. The helpers chain in order.
 * storeTab opens a store page and waits for a tab's list. addAndOpenCart taps rows and follows the
 * snackbar to the cart. cartToPayment continues into PaymentActivity, and toPaymentStep picks a
 * day and a time. payOnReceipt or placedOrder then read back the last stored order. Cart contents
 * live in static lists, so fresh() runs before each test to empty them and to set a granted GPS
 * fix.
 */
package com.daldetia.clean.mycleannerapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.daldetia.clean.mycleannerapp.Activities.AddressAddingActivity;
import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.CartServiceActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.PaymentActivity;
import com.daldetia.clean.mycleannerapp.Fragments.LocationFragment;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends AppTestBase {

    @Before
    public void freshProcess() {
        fresh();
    }

    /** The list on this tab of the store page that a shop row opens. */
    static RecyclerView storeTab(int storeId, int tab) throws InterruptedException {
        // tab() waits only for the adapter to be set.
        RecyclerView list = tab(open(storeId), tab, R.id.productsRv).findViewById(R.id.productsRv);
        // Idling again lets the list lay out its rows, so that getChildAt can find them.
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Adds the rows at these positions to the cart and opens it through the snackbar's action. */
    static <T extends Activity> T addAndOpenCart(RecyclerView list, int... rows) throws Exception {
        // Row numbers are child indexes among laid-out views, not adapter positions, and each
        // click adds its row separately.
        for (int row : rows) click(list.getChildAt(row), R.id.addToCartIv);
        Activity store = (Activity) list.getContext();
        // The action on the snackbar that the adds showed starts the cart activity, and next()
        // builds that activity as Android would.
        click(store, android.support.design.R.id.snackbar_action);
        return next(store);
    }

    static PaymentActivity cartToPayment(int... rows) throws Exception {
        // Products come from tab 1 of store 4, and the cart's button starts PaymentActivity on its
        // map step.
        CartActivity cart = addAndOpenCart(storeTab(4, 1), rows);
        click(cart, R.id.button);
        return next(cart);
    }

    /**
     * Reaches the day cell at this index, three view levels inside the date picker; toPaymentStep
     * passes 1 for tomorrow.
     */
    static View day(Activity pay, int index) {
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) pay.findViewById(R.id.datePicker)).getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    /** Picks tomorrow and the second time slot, continues and waits for the payment step. */
    static void toPaymentStep(PaymentActivity pay) throws Exception {
        click(day(pay, 1));
        // Taps the second time slot, which the order test expects to be stored as "10:00 AM -
        // 12:00 PM".
        click(((RecyclerView) pay.findViewById(R.id.timePickerRv)).getChildAt(1));
        click(pay, R.id.continueBtn);
        // Both spinners fill from server calls, so the step counts as ready only once each one has
        // an adapter.
        loaded(pay, R.id.addressSpinner);
        loaded(pay, R.id.bankSpinner);
    }

    static String ids(JsonObject order) {
        StringBuilder ids = new StringBuilder();
        // Joins the product id of each entry in pays with spaces: pays for products 1 and 2 give
        // "1 2", and no pays gives an empty string.
        for (JsonElement pay : order.getAsJsonArray("pays")) ids.append(pay.getAsJsonObject().getAsJsonObject("product").get("id")).append(' ');
        return ids.toString().trim();
    }

    /** Waits for the thanks page, which the app shows once the stand-in has stored the order; returns that order. */
    static JsonObject placedOrder(Activity pay) throws InterruptedException {
        // textView36 exists only in the thanks layout, so its appearance marks the end of
        // checkout.
        waitFor(() -> pay.findViewById(R.id.textView36) != null);
        JsonArray orders = backend.state().getAsJsonArray("orders");
        // Takes the last order, which is the new one only if the backend appends each order at the
        // end.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** From the map, tomorrow, pays on receipt at the first saved address; returns the stored order. */
    static JsonObject payOnReceipt(PaymentActivity pay) throws Exception {
        // This first continue leaves the map step; toPaymentStep then handles the day and the
        // time.
        click(pay, R.id.continueBtn);
        toPaymentStep(pay);
        ((Spinner) pay.findViewById(R.id.addressSpinner)).setSelection(0);
        click(pay, R.id.continueBtn);
        return placedOrder(pay);
    }

    static int emptyCartShown(Class<? extends Activity> cart) {
        // A newly built cart activity reads the static list, so the empty text shows only if
        // checkout has cleared that list.
        return Robolectric.setupActivity(cart).findViewById(R.id.emptyCartTv).getVisibility();
    }

    @Test
    public void cartListsProductsWithCountsAndPricesAndDeletes() throws Exception {
        logIn(1);
        CartActivity cart = addAndOpenCart(storeTab(4, 1), 0, 1);
        RecyclerView rows = cart.findViewById(R.id.cartShopRv);
        // Row 1 costs 22 and the toolbar total is 37, so row 0 costs 15; deleting row 0 below
        // leaves 22.
        assertEquals("1 X مطهر متعدد الاستخدام 22 ريال ", text(rows.getChildAt(1), R.id.countTiltleTv) + " " + text(rows.getChildAt(1), R.id.singlePriceTv));
        assertEquals("سلة التسوق 2 عنصر 37 ريال ", text(cart, R.id.toolbar_title) + " " + text(cart, R.id.counttTv) + text(cart, R.id.cartPriceeTv));
        View delete = rows.getChildAt(0).findViewById(R.id.deletIv);
        // These are two taps with no looper run between them; the child count of 1 below shows
        // that only one row was removed.
        delete.performClick();
        delete.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.getChildCount());
        assertEquals("1 عنصر 22 ريال ", text(cart, R.id.counttTv) + text(cart, R.id.cartPriceeTv));
    }

    @Test
    public void serviceCartTotalsAndItsCheckoutPaysForItAndEmptiesIt() throws Exception {
        logIn(1);
        RecyclerView services = storeTab(2, 0);
        CartServiceActivity cart = addAndOpenCart(services, 0, 1);
        RecyclerView rows = cart.findViewById(R.id.cartShopRv);
        assertEquals("1 X تعقيم السجاد", text(rows.getChildAt(1), R.id.countTiltleTv));
        assertEquals("370 ريال 2 عنصر ", text(cart, R.id.cartPriceeTv) + text(cart, R.id.counttTv));
        // Two services total 370, and deleting row 1 drops the total to 250, so row 1 costs 120.
        View delete = rows.getChildAt(1).findViewById(R.id.deletIv);
        delete.performClick();
        delete.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("250 ريال ", text(cart, R.id.cartPriceeTv));
        // Adding row 1 again restores the 370 total, and the stored order holds services 101 and
        // 102.
        cart = addAndOpenCart(services, 1);
        click(cart, R.id.button);
        JsonObject order = payOnReceipt(next(cart));
        assertEquals("101 102 370", ids(order) + " " + order.get("total_price").getAsString());
        assertEquals(View.VISIBLE, emptyCartShown(CartServiceActivity.class));
    }

    @Test
    public void cartsRefuseLoggedOutAndEmptyAndEmptyAfterConfirming() throws Exception {
        // Both carts are built before the loop body runs: the product cart from store 4 and the
        // service cart from store 2, each holding its first row.
        for (Activity cart : new Activity[] {addAndOpenCart(storeTab(4, 1), 0), addAndOpenCart(storeTab(2, 0), 0)}) {
            // While logged out, the checkout button is refused with a toast.
            click(cart, R.id.button);
            assertEquals("يجب عليك التسجيل اولا", ShadowToast.getTextOfLatestToast());
            click(cart, R.id.clearCartIv);
            // Confirming the dialog empties the cart: the empty text shows, the total and count go
            // blank, and the adapter has no rows.
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(View.VISIBLE, cart.findViewById(R.id.emptyCartTv).getVisibility());
            assertEquals("", text(cart, R.id.cartPriceeTv) + text(cart, R.id.counttTv));
            assertEquals(0, ((RecyclerView) cart.findViewById(R.id.cartShopRv)).getAdapter().getItemCount());
            logIn(1);
            // Logged in but with an empty cart, the button is refused with a different toast.
            click(cart, R.id.button);
            assertEquals("عربه الشراء فارغة", ShadowToast.getTextOfLatestToast());
            click(cart, R.id.clearCartIv);
            // On an already empty cart, the clear icon shows a snackbar instead of the dialog.
            assertEquals("السلة فارغة", text(cart, SNACKBAR));
            // Logs out again so that the second cart also starts out logged out.
            logIn(1).storeLoginStatus(false);
        }
    }

    @Test
    public void cartPaidOnReceiptIsStoredThenThanksAndHome() throws Exception {
        logIn(1);
        PaymentActivity pay = cartToPayment(0, 1);
        JsonObject order = payOnReceipt(pay);
        // The map step took the GPS fix that fresh() set.
        assertEquals("24.7136 46.6753", LocationFragment.Latitude + " " + LocationFragment.longtude);
        assertEquals("1 2 37", ids(order) + " " + order.get("total_price").getAsString());
        assertEquals("37 ريال الرياض، حي العليا", text(pay, R.id.priceTv) + text(pay, R.id.addressTv));
        // Status 0 is pay on receipt (the bank test expects 1 for a transfer), and address_id 1 is
        // the saved address at spinner position 0.
        assertEquals("0 سارة أحمد 1", order.get("status") + " " + order.get("name").getAsString() + " " + order.get("address_id"));
        // Day index 1 gives tomorrow's date in yyyy-MM-dd form.
        assertEquals(new DateTime().plusDays(1).toString("yyyy-MM-dd") + " 10:00 AM - 12:00 PM", order.get("date").getAsString() + " " + order.get("time").getAsString());
        assertEquals("شكرا على اختيارك لنا", text(pay, R.id.textView36));
        // The thanks page is recreated and then given 3 s of looper time; MainActivity must be
        // started exactly once, and the assertNull shows there is no second start.
        pay.recreate();
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), started(pay));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(View.VISIBLE, emptyCartShown(CartActivity.class));
    }

    /**
     * NATIVE graphics lets Bitmap.compress in pickPicture produce real PNG bytes for the upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bankTransferNeedsAPictureAndSendsIbanBankAndPicture() throws Exception {
        logIn(1);
        PaymentActivity pay = cartToPayment(0);
        click(pay, R.id.continueBtn);
        toPaymentStep(pay);
        // Only checks that the address screen was started; it is never built, so the payment page
        // stays current.
        click(pay, R.id.toAddAddressTv);
        assertEquals(AddressAddingActivity.class.getName(), started(pay));
        click(pay, R.id.walletPaymentRb);
        ((Spinner) pay.findViewById(R.id.bankSpinner)).setSelection(1);
        // Bank spinner position 1 is selected on the line above, and the order below stores
        // bank_id 2 along with this IBAN unchanged.
        type(pay, R.id.ipanEt, "SA0380000000608010167519");
        click(pay, R.id.continueBtn);
        // Without a transfer picture the checkout stops at a toast.
        assertEquals("من فضلك اختر صوره التحويل", ShadowToast.getTextOfLatestToast());
        pickPicture(pay, R.id.uploadImageTv);
        click(pay, R.id.continueBtn);
        JsonObject order = placedOrder(pay);
        assertEquals("1 SA0380000000608010167519 2", order.get("status") + " " + order.get("iban").getAsString() + " " + order.get("bank_id"));
        // The backend keeps the upload under pays/ plus the image name that the order records.
        assertTrue(backend.state().getAsJsonObject("pictures").has("pays/" + order.get("image").getAsString()));
        // A later on-receipt order from a new cart goes back to status 0.
        assertEquals("0", payOnReceipt(cartToPayment(1)).get("status").getAsString());
    }

    @Test
    public void checkoutRefusesMissingDayTimeNameAndAddress() throws Exception {
        // The two orders expected at the end mean that none of these refusals may store one; the
        // address toast expects user 2 to have no saved address.
        logIn(2);
        PaymentActivity pay = cartToPayment(0);
        // The first continue leaves the map, and the second, with no day picked, is refused.
        click(pay, R.id.continueBtn);
        click(pay, R.id.continueBtn);
        assertEquals("من فضلك اختر التاريخ ", text(pay, SNACKBAR));
        click(day(pay, 0));
        click(pay, R.id.continueBtn);
        assertEquals("من فضلك اختر الوقت ", text(pay, SNACKBAR));
        toPaymentStep(pay);
        EditText name = pay.findViewById(R.id.nameEt);
        // A name made only of a space counts as missing.
        name.setText(" ");
        click(pay, R.id.continueBtn);
        assertEquals("من فضلك ادخل الاسم", name.getError().toString());
        name.setText("Owner");
        click(pay, R.id.continueBtn);
        assertEquals("من فضلك اضف عنوان", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.state().getAsJsonArray("orders").size());
    }

    @Test
    public void orderNowPaysForOneServiceOnlyWhenLoggedIn() throws Exception {
        RecyclerView services = storeTab(2, 0);
        click(services.getChildAt(0), R.id.ordernowTv);
        assertEquals("يجب عليك التسجيل اولا", ShadowToast.getTextOfLatestToast());
        logIn(1);
        click(services.getChildAt(0), R.id.ordernowTv);
        // Logged in, order now skips the cart and starts PaymentActivity for that one service.
        PaymentActivity pay = next((Activity) services.getContext());
        ShadowLooper.idleMainLooper();
        View map = pay.findViewById(R.id.mapView);
        // A tap released 100 px right of the map's centre moves only the longitude, while the
        // latitude stays at the GPS fix.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f + 100, map.getHeight() / 2f, 0));
        JsonObject order = payOnReceipt(pay);
        assertEquals("101 250", ids(order) + " " + order.get("total_price").getAsString());
        assertEquals("250 ريال ", text(pay, R.id.priceTv));
        assertEquals("24.7136", LocationFragment.Latitude);
        // At zoom 15 the world is 256·density·2^15 px wide, so 100 px is
        // 100·360/(256·density·32768) degrees; at density 1 that is about 0.00429, giving about
        // 46.67959.
        assertEquals(46.6753 + 100 * 360 / (256 * pay.getResources().getDisplayMetrics().density * Math.pow(2, 15)), Double.parseDouble(LocationFragment.longtude), 1e-9);
    }

    @Test
    public void mapAsksAgainForTheLocationAndTakesItOnceAllowed() throws Exception {
        logIn(1);
        // Location is denied and the rationale flags are set, so the map asks for the location
        // permissions when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (String permission : new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        PaymentActivity pay = cartToPayment(0);
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(pay).getLastRequestedPermission();
        // Grants whatever was asked and replays the result as Android would deliver it; the GPS
        // fix is read only after this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        pay.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        click(pay, R.id.continueBtn);
        assertEquals("24.7136 46.6753", LocationFragment.Latitude + " " + LocationFragment.longtude);
    }

    @Test
    public void paymentStepNamesBanksInEnglishAndBearsLeavingAndServerErrors() throws Exception {
        logIn(1);
        PaymentActivity pay = cartToPayment(0);
        // The language changes after PaymentActivity has started, yet the bank names follow it, so
        // they are read when the payment step loads.
        new GlobalReferences(RuntimeEnvironment.getApplication()).setlanguage("en");
        click(pay, R.id.continueBtn);
        toPaymentStep(pay);
        assertEquals("National Bank", ((Spinner) pay.findViewById(R.id.bankSpinner)).getAdapter().getItem(0));
        // Back, then continue with no looper run, then back again, leaves a call in flight after
        // the step is left; answered() lets its callback run.
        pay.onBackPressed();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.continueBtn).performClick();
        pay.onBackPressed();
        answered();
        // With no asserts, the test passes only if the 404 answers' callbacks run without
        // throwing.
        serverErrors();
        click(pay, R.id.continueBtn);
        answered();
    }
}
