/*
 * Shows one order passed in under the "order" extra and lets the user move that order through five
 * shipping stages. onCreate fills the header text in English or Arabic, lists one product per pay
 * of the order, and draws the stored stage in a row of five images. A tap on an image redraws the
 * row and hands the tapped index to sendStateRequist, which posts it with the user's bearer token.
 * On reply the server's stage is written back into ordersResponse and drawn, or the stored stage
 * is drawn again. Users whose access value is "0" never see the row.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Adapter.ProductDetailsAdapter;
import com.daldetia.clean.mycleannerapp.Fragments.MyOreders;
import com.daldetia.clean.mycleannerapp.Models.OrdersResponse;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Models.StatusPay;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class OrderDetailsActivity extends AppCompatActivity {


    @BindView(R.id.idTv)
    TextView idTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.orderTimeTv)
    TextView orderTimeTv;
    @BindView(R.id.orderRv)
    RecyclerView orderRv;

    Intent intent;
    /**
     * The order being shown; its shipping value is replaced after each successful reply, so it
     * always holds the last stage the server confirmed.
     */
    OrdersResponse ordersResponse;
    ProductDetailsAdapter mAdapter;
    GlobalReferences globalReferences;
    TextView toolbarTextView;
    /**
     * Looked up by id in onCreate, not bound by ButterKnife; textViewAddress is looked up but
     * never given text here.
     */
    TextView textViewAddress, textViewDate, dettailReq;
    LinearLayout layoutlayOutImageStatus;
    /**
     * Stage images, indexed 0 to 4; every draw gives indexes up to the current stage an ic_stateN
     * image and the rest an ic_h_stateN image.
     */
    ImageView img_state0, img_state1, img_state2, img_state3, img_state4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_order_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        textViewAddress = (TextView) findViewById(R.id.textView25);
        textViewDate = (TextView) findViewById(R.id.textView23);
        toolbarTextView = (TextView) findViewById(R.id.toolbar_title);
        dettailReq = (TextView) findViewById(R.id.dettailReq);
        layoutlayOutImageStatus = (LinearLayout) findViewById(R.id.layOutImageStatus);

        // The toolbar navigation tap opens MainActivity and finishes this activity; the
        // options-menu home item below only finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Must exist before the language and access checks below, which read from it.
        globalReferences = new GlobalReferences(this);
        // Runs after setContentView, because findViewById needs the inflated layout, and before
        // setUpImageByShip and the listeners, which use the image fields.
        initialImgWidget();
        // Fills idTv, priceTv, addressTv, orderTimeTv and orderRv through the generated binding
        // class; it has to run before the language branch, which is the first code to use them.
        ButterKnife.bind(this);
        intent = getIntent();
        // Callers must put an OrdersResponse under "order"; the lines below use it without a null
        // check.
        ordersResponse = (OrdersResponse) intent.getSerializableExtra("order");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Only the exact value "en" gives English labels; any other language value gives the
        // Arabic ones.
        if (!globalReferences.getLanguage().equals("en")) {
            toolbarTextView.setText("تفاصيل الطلب");
            idTv.setText("كود الطلب " + "-----" + ordersResponse.getId());
            priceTv.setText(ordersResponse.getTotalPrice() + " ريال ");
            textViewDate.setText("توقيت الشحن");
            dettailReq.setText("تفاصيل الطلب");

        } else {
            dettailReq.setText("Details Order");
            toolbarTextView.setText("Order Details");
            idTv.setText("Order Code " + "-----" + ordersResponse.getId());
            priceTv.setText(ordersResponse.getTotalPrice() + " RS ");
            textViewDate.setText("Shipping Timing");
        }

        // addressTv shows the order's name field, not an address.
        addressTv.setText(ordersResponse.getName());
        // Date and time are joined with four spaces, e.g. date "d" and time "t" give "d    t".
        orderTimeTv.setText(ordersResponse.getDate() + "    " + ordersResponse.getTime());

        // One list entry per pay, in pay order, holding that pay's product; an order with no pays
        // gives an empty list.
        List<ShopProducts> listProd = new ArrayList<>();
        for (int i = 0; i < ordersResponse.getPays().size(); i++) {
            listProd.add(ordersResponse.getPays().get(i).getProduct());
        }
        mAdapter = new ProductDetailsAdapter(OrderDetailsActivity.this, listProd);
        // A failure while setting the layout manager is only logged; the animator and adapter are
        // still set below.
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            orderRv.setLayoutManager(layoutManager);
        } catch (Exception e) {
            Log.i("layoutManager", "storeProducts");
        }
        orderRv.setItemAnimator(new DefaultItemAnimator());
        orderRv.setAdapter(mAdapter);
        // Turns off the list's own nested scrolling.
        orderRv.setNestedScrollingEnabled(false);

        MyOreders myOreders = new MyOreders();
        // Draws the stage that came with the order before any tap; a value outside "0" to "4"
        // matches no case and leaves the images as the layout set them.
        setUpImageByShip(ordersResponse.getShipping());

        // Each tap lights every image up to and including its own index, before the server
        // answers. It then sends that index as the new state. A reply with a pay redraws from the
        // server's value; a failed call draws the stored stage again.
        img_state0.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_h_state2);
                img_state2.setImageResource(R.mipmap.ic_h_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                // The state goes out as the tapped index in text form, together with the order's
                // numeric id.
                sendStateRequist("0", ordersResponse.getId());
            }
        });

        img_state1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_h_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                sendStateRequist("1", ordersResponse.getId());

            }
        });

        img_state2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                sendStateRequist("2", ordersResponse.getId());

            }
        });

        img_state3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                sendStateRequist("3", ordersResponse.getId());

            }
        });

        img_state4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_state4);
                img_state4.setImageResource(R.mipmap.ic_state5);
                sendStateRequist("4", ordersResponse.getId());

            }
        });

        // Any value other than "0" leaves the row visible; the listeners stay attached either way
        // but a gone row cannot be tapped.
        if (globalReferences.getUserAccess().equals("0")) {
            layoutlayOutImageStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Lights stage+1 images: for "3", images 0 to 3 get ic_state1 to ic_state4 and image 4 keeps
     * ic_h_state5.
     */
    private void setUpImageByShip(String shipping) {
        switch (shipping) {
            case "0":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_h_state2);
                img_state2.setImageResource(R.mipmap.ic_h_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "1":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_h_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "2":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "3":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "4":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_state4);
                img_state4.setImageResource(R.mipmap.ic_state5);
                break;
        }
    }

    /**
     * Builds a service from RetroWeb's client on every call and sends the order id, the state and
     * an "Bearer "+token header; enqueue returns at once and one of the two callbacks below runs
     * later.
     */
    private void sendStateRequist(String state, int orderId) {
        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        String authorization = "Bearer " + globalReferences.getUserApiToken();
        service.NewSendStatus(String.valueOf(orderId), state, authorization).enqueue(new Callback<StatusPay>() {
            @Override
            public void onResponse(Call<StatusPay> call, Response<StatusPay> response) {
                // error responses carry no body
                if (response.body() == null || response.body().getPay() == null) {
                    // Nothing was saved: the stored stage is drawn again.
                    showStoredStage();
                    return;
                }
                // The stage comes from the server's pay, not from the tapped index, so the row
                // ends up showing what the server stored.
                String shipState = response.body().getPay().getShipping();
                // Stored before drawing so that a later failed call redraws this value rather than
                // the one from the intent.
                ordersResponse.setShipping(shipState);
                showImagesAfterShip(shipState);
            }

            @Override
            public void onFailure(Call<StatusPay> call, Throwable t) {
                // Nothing was saved: the stored stage is drawn again.
                Log.e("yyy", "" + t.getMessage());
                showStoredStage();
            }
        });

    }

    /**
     * A stage change that was not saved: draws the stored stage again and tells the user.
     */
    private void showStoredStage() {
        // Redraws from ordersResponse, i.e. the intent's stage or the last one a reply confirmed,
        // undoing the optimistic redraw made on tap.
        setUpImageByShip(ordersResponse.getShipping());
        if (!globalReferences.getLanguage().equals("en")) {
            Toast.makeText(OrderDetailsActivity.this, "حدث خطا ما يرجى المحاوله فيما بعد", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(OrderDetailsActivity.this, "Something went wrong please try later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same stage-to-image mapping as setUpImageByShip; a change to how stages are drawn
     * has to be made in both.
     */
    private void showImagesAfterShip(String shipping) {
        switch (shipping) {
            case "0":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_h_state2);
                img_state2.setImageResource(R.mipmap.ic_h_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "1":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_h_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "2":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_h_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "3":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_state4);
                img_state4.setImageResource(R.mipmap.ic_h_state5);
                break;
            case "4":
                img_state0.setImageResource(R.mipmap.ic_state1);
                img_state1.setImageResource(R.mipmap.ic_state2);
                img_state2.setImageResource(R.mipmap.ic_state3);
                img_state3.setImageResource(R.mipmap.ic_state4);
                img_state4.setImageResource(R.mipmap.ic_state5);
                break;
        }
    }

    private void initialImgWidget() {
        img_state0 = (ImageView) findViewById(R.id.id_img_state0);
        img_state1 = (ImageView) findViewById(R.id.id_img_state1);
        img_state2 = (ImageView) findViewById(R.id.id_img_state2);
        img_state3 = (ImageView) findViewById(R.id.id_img_state3);
        img_state4 = (ImageView) findViewById(R.id.id_img_state4);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled: it finishes this activity; every item, home included, is
        // still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
