/*
 * Shows the shopping cart held in the static shopProductsList, with its total item count and
 * price, and lets the user empty it or go on to payment. onCreate sets the labels by language.
 * cartDetails then hands the list to a CartAdapter whose delete callback recomputes totals through
 * fetchCartInfo. Clearing goes through a confirmation dialog that empties the shared list,
 * refreshes the adapter and recomputes totals. toPayment opens PaymentActivity only when the user
 * is logged in and the cart is not empty.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldetia.clean.mycleannerapp.Adapter.CartAdapter;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.deletCartItemInfoInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CartActivity extends AppCompatActivity implements deletCartItemInfoInterface {

    /**
     * Because this list is static and public, it outlives any one CartActivity. Items added
     * elsewhere appear here, and clearing it here empties it for every other reader.
     */
    public static List<ShopProducts> shopProductsList = new ArrayList<ShopProducts>();
    @BindView(R.id.cartShopRv)
    RecyclerView cartRvv;
    @BindView(R.id.cartPriceeTv)
    TextView cartPriceTv;
    @BindView(R.id.counttTv)
    TextView countTv;
    @BindView(R.id.emptyCartTv)
    TextView emptyCartTv;
    @BindView(R.id.clearCartIv)
    ImageView clearCartIv;

    CartAdapter cartAdapter;

    GlobalReferences globalReferences;

    Button buttonNext;

    TextView textViewCleanClothes;
    TextView toolbarText;
    TextView textViewthePayes;
    TextView textViewPascet;
    TextView textViewPricePerItem;
    TextView textViewPriceTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalReferences = new GlobalReferences(this);

        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_cart);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        ButterKnife.setDebug(true);
        textViewCleanClothes = (TextView) findViewById(R.id.textView6);
        buttonNext = (Button) findViewById(R.id.button);
        toolbarText = (TextView) findViewById(R.id.toolbar_title);
        textViewthePayes = (TextView) findViewById(R.id.textView9);
        textViewPascet = (TextView) findViewById(R.id.textViewxx3);
        textViewPricePerItem = (TextView) findViewById(R.id.textView12);
        textViewPriceTotal = (TextView) findViewById(R.id.textView11);
        // The guard is needed because get(0) on an empty list throws IndexOutOfBoundsException.
        if (!shopProductsList.isEmpty()) {
            Log.e("YYY2", shopProductsList.get(0).getNameEn()+ "cx");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // This runs after setContentView, so views already inflated keep their text; the
            // labels below are set explicitly by language instead.
            setLocale(globalReferences.getLanguage());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Any language value other than "en" gets the Arabic labels.
        if (!globalReferences.getLanguage().equals("en")) {
            toolbarText.setText("سلة التسوق");
            textViewCleanClothes.setText("تنظيف الملابس");
            textViewPriceTotal.setText("السعر الاجمالي");
            textViewPricePerItem.setText("السعر للقطعه");
            textViewthePayes.setText("المشتريات");
            emptyCartTv.setText("حقيبه التسوق فارغه");
            buttonNext.setText("التالي");
        } else {
            buttonNext.setText("Next");
            emptyCartTv.setText("shopping card is empty");
            toolbarText.setText("shopping card");
            textViewthePayes.setText("Purchases");
            textViewPriceTotal.setText("Total Price");
            textViewPricePerItem.setText("Price Per Item");
            textViewCleanClothes.setText("laundry");



        }

            // cartDetails attaches the shared list to the RecyclerView first, then fetchCartInfo
            // fills the count and price labels from the same list.
            cartDetails();
            fetchCartInfo();

            emptyCartTv.setVisibility(View.VISIBLE);
            // Only onCreate toggles cartRvv. Later deletes and clearing change only emptyCartTv,
            // so the list view stays visible, simply empty, after the cart is cleared.
            if (shopProductsList.isEmpty()) {
                emptyCartTv.setVisibility(View.VISIBLE);
                cartRvv.setVisibility(View.GONE);
            } else {
                emptyCartTv.setVisibility(View.GONE);
                cartRvv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResume() {
            super.onResume();

        }

        /**
         * The adapter receives its own anonymous delete callback, not this activity's onDelet.
         * Only the value 10 triggers a recompute of the totals and the empty message; any other
         * value is only logged.
         */
        public void cartDetails() {
            Log.i("shopProductsList", String.valueOf(shopProductsList));
            cartAdapter = new CartAdapter(getApplicationContext(), shopProductsList, new deletCartItemInfoInterface() {
                @Override
                public void onDelet(int i) {
                    Log.i("iiiii", String.valueOf(i));
                    if (i == 10) {
                        Log.i("work", "yes");
                        fetchCartInfo();
                        if (shopProductsList.isEmpty()) {
                            emptyCartTv.setVisibility(View.VISIBLE);
                        } else {
                            emptyCartTv.setVisibility(View.GONE);
                        }
                    }

                }
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            cartRvv.setLayoutManager(linearLayoutManager);
            cartRvv.setAdapter(cartAdapter);

        }


        /**
         * Login is checked before the cart, so a logged-out user with an empty cart sees the login
         * message. PaymentActivity receives only the extra "type" set to "normal"; no cart data
         * goes in the intent.
         */
        @OnClick(R.id.button)
        public void toPayment() {
            if (globalReferences.getLoginStatus()) {
                if (!shopProductsList.isEmpty()) {
                    Intent intent = new Intent(getApplicationContext(), PaymentActivity.class);
                    intent.putExtra("type", "normal");
                    startActivity(intent);
                } else {
                    if (!globalReferences.getLanguage().equals("en")) {
                        Toast.makeText(this, "عربه الشراء فارغة", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(this, "Shopng card is Empty", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (!globalReferences.getLanguage().equals("en")) {
                    Toast.makeText(this, "يجب عليك التسجيل اولا", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(this, "You must be Login First", Toast.LENGTH_SHORT).show();
                }

            }
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void setLocale(String code) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();

            conf.setLocale(new Locale(code));

            res.updateConfiguration(conf, dm);
        }

        @Override
        protected void attachBaseContext(Context newBase) {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            // The Up arrow closes the screen, and super is still called so its result is returned.
            if (id == android.R.id.home) {
                CartActivity.this.finish();

            }
            return super.onOptionsItemSelected(item);
        }

        /**
         * countTv shows the sum of getProductCount() over all items, and cartPriceTv the sum of
         * price × count. For example, counts 2 and 3 give "5 Element" in English.
         */
        public void fetchCartInfo() {
            if (!shopProductsList.isEmpty()) {
                int countTotal = 0;
                int totalPrice = 0;
                for (int i = 0; i < shopProductsList.size(); i++) {
                    // Prices are strings parsed as whole numbers, so a non-numeric or decimal
                    // price throws NumberFormatException. For example, prices "10"×2 and "5"×3
                    // give 10*2 + 5*3 = 35.
                    totalPrice = totalPrice + Integer.parseInt(shopProductsList.get(i).getPrice()) * shopProductsList.get(i).getProductCount();
                    Log.i("price", String.valueOf(totalPrice));
                    countTotal = countTotal + shopProductsList.get(i).getProductCount();
                }
                if (!globalReferences.getLanguage().equals("en")) {
                    cartPriceTv.setText(totalPrice + " ريال ");
                    countTv.setText(countTotal + " عنصر ");
                } else {
                    cartPriceTv.setText(totalPrice + " RS ");
                    countTv.setText(countTotal + " Element ");
                }
            } else {
                // An empty cart blanks both labels instead of showing zero.
                cartPriceTv.setText("");
                countTv.setText("");
            }
        }

        /**
         * An empty cart only shows a Snackbar. Otherwise a confirmation dialog asks first, and
         * "no" dismisses it with no change. Both language branches do the same work with different
         * text.
         */
        @OnClick(R.id.clearCartIv)
        public void setClearCart(View view) {
            if (shopProductsList.isEmpty()) {
                if (!globalReferences.getLanguage().equals("en")) {
                    Snackbar.make(view, "السلة فارغة", Snackbar.LENGTH_LONG).show();
                }
                else {
                    Snackbar.make(view, "shoping card is empty", Snackbar.LENGTH_LONG).show();
                }
            }else {
                if (!globalReferences.getLanguage().equals("en")) {
                    new AlertDialog.Builder(this)
                            .setTitle("افراغ السلة")
                            .setMessage("هل تريد افراغ السلة ؟")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // The list is cleared before notifyDataSetChanged so the
                                    // adapter redraws with no rows; fetchCartInfo then blanks the
                                    // labels.
                                    shopProductsList.clear();
                                    cartAdapter.notifyDataSetChanged();
                                    fetchCartInfo();
                                    if (shopProductsList.isEmpty()) {
                                        emptyCartTv.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyCartTv.setVisibility(View.GONE);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("Empty Shoping card ")
                            .setMessage("Are you want to delete Shoping Card ? ")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    shopProductsList.clear();
                                    cartAdapter.notifyDataSetChanged();
                                    fetchCartInfo();
                                    if (shopProductsList.isEmpty()) {
                                        emptyCartTv.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyCartTv.setVisibility(View.GONE);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, null).show();
                }


            }
        }

        /**
         * deletCartItemInfoInterface requires this method, but it does nothing; deletes reach the
         * callback created in cartDetails.
         */
        @Override
        public void onDelet(int i) {

        }
}
