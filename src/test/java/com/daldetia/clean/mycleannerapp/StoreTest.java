/*
 * Checks StoreDetailsActivity: the header with dialing and the full-screen picture, the services,
 * products, about and rates tabs, English texts, and a screen whose calls fail. The Before step
 * clears the static product and service carts, since items left by earlier tests would change the
 * sizes asserted here. Tests open a store by its id, move between tab pages with tab, and read the
 * backend's JSON to confirm posted comments.
 */
package com.daldetia.clean.mycleannerapp;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.CartServiceActivity;
import com.daldetia.clean.mycleannerapp.Activities.FullScreenActivity;
import com.daldetia.clean.mycleannerapp.Activities.PaymentActivity;
import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTestBase {

    @Before
    public void emptyCarts() {
        CartActivity.shopProductsList.clear();
        CartServiceActivity.mShopServiceModelsList.clear();
    }

    @Test
    public void storePageShowsTheStoreDialsAndOpensItsPicture() throws Exception {
        StoreDetailsActivity store = open(2);
        assertEquals("لمعة للخدمات المنزلية الرياض، حي العليا 0112000002",
                text(store, R.id.titleTv) + " " + text(store, R.id.addressTv) + " " + text(store, R.id.phoneNumTv));
        TabLayout tabs = store.findViewById(R.id.tabLo);
        // Four tabs: the first is services and the fourth is ratings; the count and both titles
        // are joined into one string.
        assertEquals("4 الخدمات التقييمات", tabs.getTabCount() + " " + tabs.getTabAt(0).getText() + " " + tabs.getTabAt(3).getText());

        // The phone text starts a dial Intent with a tel: URI of the shown number, which the
        // shadow records rather than runs.
        click(store, R.id.phoneNumTv);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:0112000002", dial.getAction() + " " + dial.getDataString());
        // The store picture opens FullScreenActivity with Urls.user_imagedPath plus the shop's
        // file name, and the wait confirms that image loads.
        click(store, R.id.storIV);
        FullScreenActivity picture = next(store);
        assertEquals(Urls.user_imagedPath + "shop2.png", picture.getIntent().getStringExtra("image"));
        waitFor(() -> ((ImageView) picture.findViewById(R.id.imageView)).getDrawable() != null);
    }

    @Test
    public void aStorePageWhoseCallsAnswerErrorsStaysOpenAndEmpty() throws Exception {
        serverErrors();
        // Built directly with access 1 and store 2 so the failing calls start during setup; the
        // title then stays empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("access", 1).putExtra("storeModel", 2);
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        answered();
        assertEquals("", text(store, R.id.titleTv));
    }

    @Test
    public void productsTabAddsToCartAndItsSnackbarOpensTheCart() throws Exception {
        StoreDetailsActivity store = open(4);
        // Store 4 has no services, so tab 0 shows its empty text, while its products are on tab 1.
        assertEquals("عفوا لاتوجد خدمات", text(tab(store, 0, R.id.productsRv), R.id.noProductTv));
        RecyclerView products = tab(store, 1, R.id.productsRv).findViewById(R.id.productsRv);
        assertEquals(Arrays.asList("منظف أرضيات", "مطهر متعدد الاستخدام", "ممسحة دوارة"), rows(products, R.id.titleTv));
        // Adding the same product twice leaves one cart entry, id 1, and shows the success
        // snackbar, whose action opens CartActivity.
        click(products.getChildAt(0), R.id.addToCartIv);
        click(products.getChildAt(0), R.id.addToCartIv);
        assertEquals(1, CartActivity.shopProductsList.size());
        assertEquals(1, (int) CartActivity.shopProductsList.get(0).getId());
        assertEquals("تمت الاضافه بنجاح", text(store, SNACKBAR));
        click(store, android.support.design.R.id.snackbar_action);
        assertEquals(CartActivity.class, next(store).getClass());
        assertEquals(View.VISIBLE, recycled(products, 1, 0).findViewById(R.id.laySale).getVisibility());
    }

    @Test
    public void servicesTabReadsMoreAddsToCartAndOrdersWhenLoggedIn() throws Exception {
        // The second service gets carkind_id 1 before the store opens; its recycled row is checked
        // at the end.
        backend.state().getAsJsonArray("services").get(1).getAsJsonObject().addProperty("carkind_id", 1);
        StoreDetailsActivity store = open(2);
        RecyclerView services = tab(store, 0, R.id.productsRv).findViewById(R.id.productsRv);
        // Each title joins the category and the service name with a slash.
        assertEquals(Arrays.asList("المنظفات/تنظيف المطابخ", "المطهرات/تعقيم السجاد"), rows(services, R.id.titleTv));
        View row = services.getChildAt(0);
        TextView description = row.findViewById(R.id.id_tvDescription);
        assertEquals("250 ريال تنظيف كامل للشقة مع المطبخ", text(row, R.id.priceTv) + description.getText());
        // Read more expands the description to 6 lines, and read less returns it to 1.
        click(row, R.id.id_tv_readmore);
        assertEquals(6, description.getMaxLines());
        click(row, R.id.id_tv_readless);
        assertEquals(1, description.getMaxLines());

        click(row, R.id.addToCartIv);
        assertEquals(101, CartServiceActivity.mShopServiceModelsList.get(0).getId());
        // As a guest, ordering shows the sign-in toast and starts nothing. After logIn(1) the same
        // row opens PaymentActivity with PaymentType serviceShop and the model of service 101.
        click(row, R.id.ordernowTv);
        assertEquals("يجب عليك التسجيل اولا", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(store).getNextStartedActivity());
        logIn(1);
        click(row, R.id.ordernowTv);
        PaymentActivity payment = next(store);
        assertEquals("serviceShop", PaymentActivity.PaymentType);
        assertEquals(101, ((mShopServiceModel) payment.getIntent().getSerializableExtra("model")).getId());
        View reused = recycled(services, 1, 0);
        // VISIBLE is 0 and tv_txt2 is empty, so the joined string is "0 ".
        assertEquals(View.VISIBLE + " ", reused.findViewById(R.id.laySale).getVisibility() + " " + text(reused, R.id.tv_txt2));
    }

    @Test
    public void aboutTabShowsHoursTextWebsiteAndMapPoint() throws Exception {
        StoreDetailsActivity store = open(2);
        View about = tab(store, 2, 0);
        assertEquals("8 صباحا - 10 مساء|4 مساء - 10 مساء|تنظيف المنازل والمكاتب بأيدي فريق مدرب|https://sparkle.example", text(about, R.id.allWeeksTv)
                + "|" + text(about, R.id.fridayTv) + "|" + text(about, R.id.bodyTv) + "|" + text(about, R.id.websiteTv));
        // The marker is read by reflection from the myMarker field of the pager adapter's item 2,
        // the about fragment; its position is the store's point.
        Marker marker = ReflectionHelpers.getField(((FragmentPagerAdapter) ((ViewPager) store.findViewById(R.id.viewPager_id)).getAdapter()).getItem(2), "myMarker");
        LatLng point = marker.getPosition();
        assertEquals("24.7136 46.6753", point.latitude + " " + point.longitude);
    }

    @Test
    public void inEnglishTheStorePageAndAboutTabShowTheEnglishTexts() throws Exception {
        // Storing en as the language before opening makes the store page and its about tab show
        // the English fields.
        new GlobalReferences(RuntimeEnvironment.getApplication()).setlanguage("en");
        StoreDetailsActivity store = open(2);
        assertEquals("Sparkle Home Services Riyadh, Olaya 0112000002",
                text(store, R.id.titleTv) + " " + text(store, R.id.addressTv) + " " + text(store, R.id.phoneNumTv));
        View about = tab(store, 2, 0);
        assertEquals("8 am - 10 pm|4 pm - 10 pm|Homes and offices cleaned by a trained team", text(about, R.id.allWeeksTv)
                + "|" + text(about, R.id.fridayTv) + "|" + text(about, R.id.bodyTv));
    }

    @Test
    public void ratesTabKeepsTheAverageOnReloadAndHidesTheFormFromGuests() throws Exception {
        StoreDetailsActivity store = open(2);
        ((TabLayout) store.findViewById(R.id.tabLo)).getTabAt(3).select();
        tab(store, 0, R.id.productsRv); // left before the rates came
        View rates = tab(store, 3, R.id.commentsRv);
        assertEquals(Arrays.asList("خدمة ممتازة وفريق محترم", "Good and on time"), rows(rates.findViewById(R.id.commentsRv), R.id.commentTv));
        assertEquals(4f, ((RatingBar) rates.findViewById(R.id.ratingBarHead)).getRating(), 0);
        // The comment form is hidden for a guest.
        assertEquals(View.GONE, rates.findViewById(R.id.commentLo).getVisibility());
        tab(store, 0, R.id.productsRv);
        assertEquals(4f, ((RatingBar) tab(store, 3, R.id.commentsRv).findViewById(R.id.ratingBarHead)).getRating(), 0);
    }

    @Test
    public void ratesTabPostsARatedCommentAndRefusesEmptyOrUnrated() throws Exception {
        logIn(1);
        StoreDetailsActivity store = open(3);
        View rates = tab(store, 3, R.id.commentsRv);
        EditText comment = rates.findViewById(R.id.commentEt);
        RatingBar rating = rates.findViewById(R.id.ratingBar);
        // The first send has a rating but no text, and the second has text but rating 0, which
        // shows the rating snackbar. Neither reaches the backend, whose comments stay at 4.
        rating.setRating(3);
        click(rates, R.id.sendIv);
        comment.setText("رائع");
        rating.setRating(0);
        click(rates, R.id.sendIv);
        assertEquals("من فضلك قم بتقييم المحل", text(store, SNACKBAR));
        assertEquals(4, backend.state().getAsJsonArray("comments").size());

        // With both given, the comment becomes the fifth entry. Rate, shop_id and user_id print
        // unquoted, so they are stored as JSON numbers. The list reloads to two comments, and the
        // form clears to empty text and 0.0.
        rating.setRating(3);
        click(rates, R.id.sendIv);
        waitFor(() -> "تمت العمليه بنجاح".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject posted = backend.state().getAsJsonArray("comments").get(4).getAsJsonObject();
        assertEquals("رائع 3 3 1", posted.get("comment").getAsString() + " " + posted.get("rate") + " " + posted.get("shop_id") + " " + posted.get("user_id"));
        RecyclerView comments = rates.findViewById(R.id.commentsRv);
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("السيارة صارت نظيفة جدا", "رائع"), rows(comments, R.id.commentTv));
        assertEquals("|0.0", comment.getText() + "|" + rating.getRating());

        // Under server errors a freshly shown rates page keeps the typed text after the failure
        // toast.
        serverErrors();
        tab(store, 0, 0);
        View again = tab(store, 3, 0);
        ((EditText) again.findViewById(R.id.commentEt)).setText("ممتاز");
        ((RatingBar) again.findViewById(R.id.ratingBar)).setRating(5);
        click(again, R.id.sendIv);
        waitFor(() -> "حدث خطا ما يرجى اعاده المحاولة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ممتاز", text(again, R.id.commentEt));
    }
}
