/*
 * Exercises a shop's product list with its quantity counters and cart bar, plus the product
 * details screen. Each activity is built straight from an Intent carrying the shop id or a product
 * model. The cart contents live in CartActivity's static shopProductsList, so each test that
 * touches the cart clears it first; otherwise items left by an earlier test would change the sizes
 * asserted here.
 */
package com.daldetia.clean.mycleannerapp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.ProductActivity;
import com.daldetia.clean.mycleannerapp.Activities.ProductDetailsActivity;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ProductTest extends AppTestBase {

    @Test
    public void shopProductsCountedIntoTheCart() throws Exception {
        CartActivity.shopProductsList.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("ShopId", 4).putExtra("ShopName", "كلين مارت");
        ProductActivity shop = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        RecyclerView products = shop.findViewById(R.id.shopContentRv);
        waitFor(() -> products.getChildCount() > 1);
        assertEquals("كلين مارت", text(shop, R.id.toolbar_title));
        assertEquals(Arrays.asList("منظف أرضيات", "مطهر متعدد الاستخدام", "ممسحة دوارة"), rows(products, R.id.titleTv));
        // bar is the parent of the cart price text, so both the cart price and the item count are
        // read from that one container.
        View first = products.getChildAt(0), second = products.getChildAt(1), bar = (View) shop.findViewById(R.id.cartPriceTv).getParent();
        click(first, R.id.increamentIv);
        click(first, R.id.increamentIv);
        click(second, R.id.increamentIv);
        // Two increments on the first product at 15 each give "2 X 15", or 30. The second product,
        // clicked once, lifts the bar total to 52, so it costs 22, and the count reads 3 items.
        assertEquals("2 X 15 ريال ", text(first, R.id.priceDetailsTv));
        // The row obtained again for position 0 through recycled still shows 2, so the count
        // survives a view being rebound.
        assertEquals("2", text(recycled(products, 0, 0), R.id.countTv));
        click(shop, R.id.toCartBtn);
        // Only the two products with a count are put in the cart list; the third, never clicked,
        // is left out.
        assertEquals(2, CartActivity.shopProductsList.size());
        assertEquals("52 ريال 3 عنصر ", text(bar, R.id.cartPriceTv) + text(bar, R.id.countTv));
        CartActivity cart = next(shop);
        // The cart's first shop row totals 30, the first product's 2 × 15.
        assertEquals("30 ريال ", text(((RecyclerView) cart.findViewById(R.id.cartShopRv)).getChildAt(0), R.id.allPriceTv));

        // After two decrements the second product no longer counts. Sending again leaves one
        // product in the cart, and the bar drops from 52 to 30, the first product alone.
        click(second, R.id.decrementIv);
        click(second, R.id.decrementIv);
        click(shop, R.id.toCartBtn);
        assertEquals(1, CartActivity.shopProductsList.size());
        assertEquals("30 ريال ", text(bar, R.id.cartPriceTv));
    }

    @Test
    public void aShopThatAnswersAnErrorStillOpensTheCart() throws Exception {
        CartActivity.shopProductsList.clear();
        // Every call answers an error here, yet the cart button must still open CartActivity;
        // answered() lets the failed response be handled before the click.
        serverErrors();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class).putExtra("ShopId", 4);
        ProductActivity shop = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        answered();
        click(shop, R.id.toCartBtn);
        assertEquals(CartActivity.class, next(shop).getClass());
    }

    @Test
    public void productDetailsShowTheArabicNamePriceTextAndPicture() throws Exception {
        ShopProducts product = new Gson().fromJson(backend.state().getAsJsonArray("products").get(0), ShopProducts.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("model", product);
        // Errors are switched on only after the model is read from backend state. The name, price
        // and text therefore come from the Intent's model, the comment form stays hidden, and the
        // wait below still requires the one picture to get a drawable.
        serverErrors();
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        assertEquals("منظف أرضيات|15 ريال |منظف بعطر الليمون 2 لتر", text(details, R.id.toolbar_title) + "|" + text(details, R.id.priceTv) + "|" + text(details, R.id.bodyTv));
        assertEquals(View.GONE, details.findViewById(R.id.makeCommentLo).getVisibility());
        ViewPager pictures = details.findViewById(R.id.imagesVp);
        waitFor(() -> pictures.getChildCount() == 1 && ((ImageView) pictures.getChildAt(0).findViewById(R.id.imageSLider)).getDrawable() != null);
    }
}
