/*
 * Covers the category shops list with its city spinner and search box, the all-stores screen with
 * its slider and grid, and how these screens cope with leaving early, typing and server errors.
 * The static main helper opens MainActivity and waits for the categories to arrive. It then clicks
 * a header view or a category row to reach a shops screen. Some tests edit the backend JSON state
 * before opening a screen, and the list order and ratings asserted follow from that edited data.
 */
package com.daldetia.clean.mycleannerapp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopsTest extends AppTestBase {

    /** MainActivity with its categories, then a click on the given view id or category row. */
    static MainActivity main(int headerId, int categoryRow) throws InterruptedException {
        MainActivity main = main();
        RecyclerView categories = main.findViewById(R.id.categoriesRv);
        waitFor(() -> categories.getChildCount() > 0);
        click(headerId != 0 ? main.findViewById(headerId) : categories.getChildAt(categoryRow));
        return main;
    }

    @Test
    public void categoryShopsBestFirstNarrowedByCityAndSearch() throws Exception {
        // Second user's best flag is set to 0 and the first two comments are removed; the shop
        // order and the zero rating asserted below are checked against this edited state.
        backend.state().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("best", 0);
        for (int i = 0; i < 2; i++) backend.state().getAsJsonArray("comments").remove(0);
        MainActivity main = main(0, 0);
        RecyclerView shops = main.findViewById(R.id.shopsRv);
        Spinner city = main.findViewById(R.id.citySpinner);
        waitFor(() -> shops.getAdapter() != null && city.getAdapter() != null);
        assertEquals("المحلات", text(main, R.id.toolbar_title));
        assertEquals(Arrays.asList("كلين مارت", "لمعة للخدمات المنزلية"), rows(shops, R.id.shopNameTv));

        // City position 2 matches no shop: the choose-city hint hides and the empty text shows;
        // idleMainLooper lets the selection listener run first.
        city.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.choosecityTv).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyTv).getVisibility());
        assertEquals("عفوا , لا توجد محلات", text(main, R.id.emptyTv));
        // City position 1 plus the search text narrows the list to one shop, and the empty text
        // hides again.
        city.setSelection(1);
        type(main, R.id.searchEt, "لمعة");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("لمعة للخدمات المنزلية"), rows(shops, R.id.shopNameTv));
        assertEquals(0, ((RatingBar) shops.getChildAt(0).findViewById(R.id.ratingBar)).getRating(), 0);
        assertEquals(View.GONE, main.findViewById(R.id.emptyTv).getVisibility());

        click(shops.getChildAt(0));
        // getNextStartedActivity returns the recorded Intent without launching it; the store is
        // passed as int extras, storeModel 2 and access 1.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("2 1", store.getIntExtra("storeModel", 0) + " " + store.getIntExtra("access", 0));
    }

    @Test
    public void shopScreensBearLeavingEarlyTypingAndServerErrors() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.shopHeader).performClick();
        main.onBackPressed();
        answered();
        RecyclerView categories = main.findViewById(R.id.categoriesRv);
        waitFor(() -> categories.getChildCount() > 0);
        serverErrors();
        categories.getChildAt(0).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        type(main, R.id.searchEt, "لمعة");
        answered();
        click(main, R.id.shopHeader);
        answered();
        main.findViewById(R.id.viewPager).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void allStoresShowSliderAndGridAndOpenAStore() throws Exception {
        MainActivity main = main(R.id.shopHeader, 0);
        RecyclerView stores = main.findViewById(R.id.shopsRv);
        ViewPager slider = main.findViewById(R.id.viewPager);
        waitFor(() -> stores.getChildCount() > 0 && slider.getAdapter() != null);
        assertEquals("المتاجر", text(main, R.id.toolbar_title));
        // Three slides are expected; the next wait ensures the first one's image has loaded before
        // it is clicked.
        assertEquals(3, slider.getAdapter().getCount());
        waitFor(() -> ((ImageView) slider.getChildAt(0)).getDrawable() != null);
        assertEquals(Arrays.asList("لمعة للخدمات المنزلية", "لمعان السيارات", "كلين مارت"), rows(stores, R.id.categoriesTitleTv));

        // Clicking a slide starts an activity whose data is the slide's link.
        click(slider.getChildAt(0));
        assertEquals("https://sparkle.example/offers", shadowOf(main).getNextStartedActivity().getDataString());
        // The third grid row opens that store's details, whose title appears only after loading,
        // hence the wait.
        click(stores.getChildAt(2));
        StoreDetailsActivity store = next(main);
        waitFor(() -> text(store, R.id.titleTv).equals("كلين مارت"));
    }
}
