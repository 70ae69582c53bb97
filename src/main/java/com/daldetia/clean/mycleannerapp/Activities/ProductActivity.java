/*
 * Shows the products of one shop, fetched by the shop ID passed in the starting Intent, and keeps
 * a running price and item total for the cart. The fetched products live in productsList. toCart
 * merges their counts into the static CartActivity.shopProductsList, refreshes the totals, then
 * opens CartActivity. fetchCartInfo recomputes the totals from that shared cart list on every
 * resume. The fields currentIndex and searchIndex are loop counters shared between methods. After
 * contains returns true, searchIndex still holds the matching cart position, and
 * ListHasCountNotZero relies on this to read or remove that entry.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Adapter.ShopContentAdapter;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProductActivity extends AppCompatActivity {


    /**
     * Bound by ButterKnife.bind in onCreate, so these fields must not be private and are null
     * until the layout has been set.
     */
    @BindView(R.id.shopContentRv)
    RecyclerView shopContentRv;
    Intent intent;
    int shopId;
    String shopName;
    @BindView(R.id.cartPriceTv)
    TextView cartPriceTv;
    @BindView(R.id.countTv)
    TextView countTv;
    /**
     * Loop counter of ListHasCountNotZero, kept as a field rather than a local variable.
     */
    int currentIndex;

    GlobalReferences globalReferences;

    TextView textView3;

    /**
     * Written by contains: after a true return it is the position of the match, and after a false
     * return it equals the list size.
     */
    int searchIndex;
    /**
     * Empty until the server answers. A toCart call before that merges nothing into the cart.
     */
    List<ShopProducts> productsList;
    /**
     * Looked up with findViewById rather than bound, and relabelled by fetchCartInfo only when the
     * cart is not empty.
     */
    Button toCartBtn;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        // Must exist before onResume, because fetchCartInfo calls getLanguage on it.
        globalReferences=new GlobalReferences(this);
        setContentView(R.layout.activity_product);
        toCartBtn=findViewById(R.id.toCartBtn);
        // Runs after setContentView so the bound views exist; toolbar_title is used a few lines
        // below.
        ButterKnife.bind(this);
        textView3=findViewById(R.id.textView3);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intent = getIntent();
        // A missing "ShopId" extra gives 0, which is then used in the request URL.
        shopId = intent.getIntExtra("ShopId", 0);
        shopName = intent.getStringExtra("ShopName");
        toolbar_title.setText(shopName);
        Log.i("shopId", String.valueOf(shopId));
        productsList=new ArrayList<>();
// Asynchronous: the product list appears later, when the response callback runs.
getShopServicesAndProducts();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example when coming back from CartActivity,
        // so the totals follow any change made to the shared cart list.
        fetchCartInfo();
    }

    public void getShopServicesAndProducts() {
        // For shopId 7 the request goes to ENDPOINT + "shopthings/7".
        String url = Urls.ENDPOINT + "shopthings/" + shopId;
        ServiceApi serviceApi = RetroWeb.getClient().create(ServiceApi.class);
        Call<List<ShopProducts>> call = serviceApi.getShopsProducts(url);
        call.enqueue(new Callback<List<ShopProducts>>() {
            @Override
            public void onResponse(Call<List<ShopProducts>> call, Response<List<ShopProducts>> response) {

                // A null body leaves both productsList and the RecyclerView unchanged.
                if (response.body() != null) {
                    // The same list object is passed to the adapter below, so toCart later reads
                    // the product objects the adapter was given.
                    productsList=response.body();
                    ShopContentAdapter shopContentAdapter = new ShopContentAdapter(ProductActivity.this, response.body());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    shopContentRv.setLayoutManager(layoutManager);
                    shopContentRv.setAdapter(shopContentAdapter);
                }
            }

            // A failed request is ignored: the list stays empty and no message is shown.
            @Override
            public void onFailure(Call<List<ShopProducts>> call, Throwable t) {

            }
        });

    }

    @Override

    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the font set through changeFont is applied to
        // inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The order matters: merge counts first, then recompute the totals from the updated cart, then
     * open the cart screen.
     */
    public void toCart(View view) {
        ListHasCountNotZero(productsList);
       fetchCartInfo();
        startActivity(new Intent(getApplicationContext(),CartActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Copies chosen products into the cart. A nonzero count adds the product, or overwrites the
     * count of the cart entry with the same ID. A zero-count product is removed only if its cart
     * entry already has count 0.
     */
    public void ListHasCountNotZero(List<ShopProducts> productsList) {
        // Example: the cart holds id 5 with count 2, and this list holds id 5 with count 3 and id
        // 9 with count 0. Id 5 is found at searchIndex and its count becomes 3. Id 9 is removed
        // only if its cart entry already has count 0. Products added are the same objects as in
        // this list, not copies.
        for (currentIndex = 0; currentIndex < productsList.size(); currentIndex++) {
            if (productsList.get(currentIndex).getProductCount() != 0) {
                    if (!contains(CartActivity.shopProductsList, productsList.get(currentIndex).getId())) {
                    CartActivity.shopProductsList.add(productsList.get(currentIndex));
                }
                else {
                    // contains() leaves the cart position of the match in searchIndex
                    CartActivity.shopProductsList.get(searchIndex).setProductCount(productsList.get(currentIndex).getProductCount());

                }
                Log.i("productsList", String.valueOf(this.productsList.get(currentIndex).getId()));
            }
            else {
                // The && short-circuit means searchIndex is read only after contains has found a
                // match, so it is a valid position.
                if (contains(CartActivity.shopProductsList, productsList.get(currentIndex).getId())
                        && CartActivity.shopProductsList.get(searchIndex).getProductCount()==0){
                    // searchIndex is an int, so this is List.remove(int) and removes by position,
                    // not by object.
                    CartActivity.shopProductsList.remove(searchIndex);
                }

            }

        }
    }

    /**
     * Linear search that stops at the first matching id, so with duplicate ids only the earliest
     * cart entry is ever updated or removed. Id is boxed to Integer for the equals call.
     */
    boolean contains(List<ShopProducts> productsList, int Id) {
        for (searchIndex = 0; searchIndex < productsList.size(); searchIndex++) {
            if (productsList.get(searchIndex).getId().equals(Id)) {
                Log.i("positionsssss", String.valueOf(searchIndex));
                Log.i("connnnnn", "yes");

                return true;

            }
        }
        return false;
    }
    /**
     * Sums price times count over the cart. Example: prices "10" with count 2 and "5" with count 1
     * give price 25 and productCount 3. getPrice is a String, so a non-integer price makes
     * parseInt throw NumberFormatException.
     */
    public void fetchCartInfo(){
        if (!CartActivity.shopProductsList.isEmpty()) {
            int price = 0, productCount = 0;
            for (int i = 0; i < CartActivity.shopProductsList.size(); i++) {

                price += Integer.parseInt(CartActivity.shopProductsList.get(i).getPrice()) * CartActivity.shopProductsList.get(i).getProductCount();

                Log.i("price", String.valueOf(price));

                productCount += CartActivity.shopProductsList.get(i).getProductCount();
                // The labels are rewritten on each pass of the loop, so the final texts hold the
                // full totals. Any language other than "en" gets the non-English labels.
                if (!globalReferences.getLanguage().equals("en")) {
                    cartPriceTv.setText(price + " ريال ");
                    countTv.setText(productCount + " عنصر ");
                    toCartBtn.setText("الى سلة الشراء");

                } else {
                    cartPriceTv.setText(price + " RS ");
                    countTv.setText(productCount + " Item ");
                    toCartBtn.setText("go to shopping card");

                }

            }
        }
        else {
            // An empty cart clears both totals but leaves the button's text as it was.
            cartPriceTv.setText("");
            countTv.setText("");
        }
    }


}
