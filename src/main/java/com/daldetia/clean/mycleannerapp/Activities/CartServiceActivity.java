/*
 * Shows the service cart held in the static mShopServiceModelsList. onCreate binds the views
 * through ButterKnife, builds the list adapter, fills in the total price and item count, and
 * switches between the list and an empty-cart label. The adapter reports deletions through a
 * callback that recomputes the totals. The trash icon empties the whole list after a confirmation
 * dialog, and the pay button opens PaymentActivity only for a logged-in user with a non-empty
 * cart. Because the list is static, its contents outlive this activity and are shared with any
 * code that edits the field.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Adapter.CartServiceAdapter;
import com.daldetia.clean.mycleannerapp.Models.mShopServiceModel;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.deletCartItemInfoInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CartServiceActivity extends AppCompatActivity implements deletCartItemInfoInterface {

    /**
     * Static and shared: items added elsewhere show up on the next onCreate, and clearing the list
     * here empties it for every reader of this field.
     */
    public static List<mShopServiceModel> mShopServiceModelsList = new ArrayList<>();
    @BindView(R.id.cartShopRv)
    RecyclerView cartRvv;
    @BindView(R.id.cartPriceeTv)
    TextView cartPriceTv;
    @BindView(R.id.counttTv)
    TextView countTv;
    CartServiceAdapter cartAdapter;
    @BindView(R.id.clearCartIv)
    ImageView clearCartIv;
    @BindView(R.id.emptyCartTv)
    TextView emptyCartTv;
    GlobalReferences globalReferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_cart);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // bind must come after setContentView because it looks up the annotated ids in the
        // inflated layout. Until then the @BindView fields are null.
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Runs only on API 17 and above, matching setLocale's @RequiresApi. Earlier devices
            // keep the system locale.
            setLocale("ar");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        globalReferences = new GlobalReferences(this);
        cartDetails();
        fetchCartInfo();
        emptyCartTv.setVisibility(View.VISIBLE);
        if (mShopServiceModelsList.isEmpty()) {
            emptyCartTv.setVisibility(View.VISIBLE);
            cartRvv.setVisibility(View.GONE);
        } else {
            emptyCartTv.setVisibility(View.GONE);
            cartRvv.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Passes the shared static list itself to the adapter. The callback below then reads that same
     * list to recompute the totals after a deletion.
     */
    public void cartDetails() {
        Log.i("shopProductsList", String.valueOf(mShopServiceModelsList));
        cartAdapter = new CartServiceAdapter(getApplicationContext(), mShopServiceModelsList, new deletCartItemInfoInterface() {
            @Override
            public void onDelet(int count) {
                Log.i("iiiii", String.valueOf(count));
                // Only a reported value of 10 refreshes the totals and the empty label. Any other
                // count is logged and ignored.
                if (count == 10) {
                    Log.i("work", "yes");
                    fetchCartInfo();
                    if (mShopServiceModelsList.isEmpty()) {
                        emptyCartTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyCartTv.setVisibility(View.GONE);
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        cartRvv.setLayoutManager(layoutManager);
        cartRvv.setAdapter(cartAdapter);
    }

    @OnClick(R.id.button)
    public void toPayment() {
        // The login check comes first, so a logged-out user gets the sign-in toast even when the
        // cart has items.
        if (globalReferences.getLoginStatus()) {
            if (!mShopServiceModelsList.isEmpty()) {
                Intent intent = new Intent(getApplicationContext(), PaymentActivity.class);
                intent.putExtra("type", "serviceCart");
                startActivity(intent);
            } else {
                Toast.makeText(this, "عربه الشراء فارغة", Toast.LENGTH_SHORT).show();
            }


        } else {

            Toast.makeText(this, "يجب عليك التسجيل اولا", Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Replaces the resources' locale with the given language code and applies it through
     * updateConfiguration. For example, "ar" makes later resource lookups resolve against Arabic
     * resources.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setLocale(String lang) {

        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(lang)); // API 17+ only.
        res.updateConfiguration(conf, dm);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to views inflated
        // in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The total is the sum of price × count, and the item count is the sum of the counts. For
     * example, items priced "20"×2 and "15"×1 give 55 and 3. Each price must be an integer string,
     * or Integer.parseInt throws NumberFormatException. Both labels are rewritten on every
     * iteration, so they end up holding the final sums. An empty list blanks both labels.
     */
    public void fetchCartInfo() {
        if (!mShopServiceModelsList.isEmpty()) {
            int cartCount = 0;
            int priceCount = 0;
            for (int i = 0; i < mShopServiceModelsList.size(); i++) {
                priceCount = priceCount + Integer.parseInt(mShopServiceModelsList.get(i).getPrice()) * mShopServiceModelsList.get(i).getProductCount();
                Log.i("price", String.valueOf(priceCount));
                cartPriceTv.setText(priceCount + " ريال ");

                cartCount = cartCount + mShopServiceModelsList.get(i).getProductCount();
                countTv.setText(cartCount + " عنصر ");


            }
        } else {
            cartPriceTv.setText("");
            countTv.setText("");
        }
    }


    /**
     * This method is empty. Deletions are handled by the callback given to the adapter in
     * cartDetails.
     */
    @Override
    public void onDelet(int count) {

    }

    @OnClick(R.id.clearCartIv)
    public void setClearCart(View v) {
        // An empty cart only gets a Snackbar, with no confirmation dialog.
        if (mShopServiceModelsList.isEmpty()) {
            Snackbar.make(v, "السلة فارغة", Snackbar.LENGTH_LONG).show();
        } else {

            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle("افراغ السلة");
            adb.setMessage("هل تريد افراغ السلة ؟");
            adb.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The shared list is cleared and the adapter notified before the totals are
                    // blanked, so the RecyclerView matches the empty data.
                    mShopServiceModelsList.clear();
                    cartAdapter.notifyDataSetChanged();
                    fetchCartInfo();
                    if (mShopServiceModelsList.isEmpty()) {
                        emptyCartTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyCartTv.setVisibility(View.GONE);
                    }


                }
            });
            // A null negative listener just dismisses the dialog and leaves the cart unchanged.
            adb.setNegativeButton(android.R.string.no, null);
            adb.show();
        }

    }

}
