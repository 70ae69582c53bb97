/*
 * Shows one product received as a Serializable "model" extra, with its image in a pager with a dot
 * indicator, and its name, price and description in the saved language. Labels are set in English
 * or in the other language depending on whether that language is "en". The product's comments are
 * then fetched by product ID, and the list or a no-comments message is shown. Users who are not
 * logged in have the comment input hidden. setupUI walks the whole view tree from mainLo so that
 * touching anything but a text box hides the soft keyboard.
 */
package com.daldetia.clean.mycleannerapp.Activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldetia.clean.mycleannerapp.Adapter.CommentProductAdapter;
import com.daldetia.clean.mycleannerapp.Adapter.SlideShowAdapter;
import com.daldetia.clean.mycleannerapp.Models.ProductCommentResponse;
import com.daldetia.clean.mycleannerapp.Models.ShopProducts;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ProductDetailsActivity extends AppCompatActivity {
    public static int cardId;
    public static int flowerSizeId;
    public static int flowerSizePrice;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.favouriteIv)
    ImageView favouriteIv;
    @BindView(R.id.noCommentTv)
    TextView noCommentTv;
    @BindView(R.id.commentsRv)
    RecyclerView commentsRv;
    @BindView(R.id.imagesVp)
    ViewPager imagesVp;
    SlideShowAdapter slideShowAdapter;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.makeCommentLo)
    LinearLayout makeCommentLo;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.bodyTv)
    TextView bodyTv;
    @BindView(R.id.mainLo)
    LinearLayout mainLo;

    /**
     * Replaced in onCreate, where it receives a single image URL built from the product.
     */
    List<String> imagesList = new ArrayList<>();
    ShopProducts shopProduct;
    int productId;
    String productName;

    GlobalReferences globalPrefrencies;
    CommentProductAdapter commentProductAdapter;
    JSONArray flowersizeArray;
    TextView textViewDetails, textViewPrice, textViewcomments;
    Button buttonNext;

    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        setContentView(R.layout.activity_product_details);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);

        ButterKnife.bind(this);
        // Turns on ButterKnife's debug logging of its binding work.
        ButterKnife.setDebug(true);

        globalPrefrencies = new GlobalReferences(this);
        textViewDetails = (TextView) findViewById(R.id.textView);
        textViewPrice = (TextView) findViewById(R.id.txtPrice);
        textViewcomments = (TextView) findViewById(R.id.comments);

        buttonNext = (Button) findViewById(R.id.button2);
        imagesList = new ArrayList<>();
        globalPrefrencies = new GlobalReferences(this);

        // The locale is applied only on API 17 (JELLY_BEAN_MR1) and above; older devices keep the
        // system locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            Utils.setLocale(this, globalPrefrencies.getLanguage());

        }

        // The caller must put a ShopProducts under "model", since it is dereferenced straight away
        // below.
        shopProduct = (ShopProducts) getIntent().getSerializableExtra("model");


        // The image URL is product_imagesPath followed by the product's image file name.
        imagesList.add(Urls.product_imagesPath + shopProduct.getImage());
        if (!globalPrefrencies.getLanguage().equals("en")) {
            toolbar_title.setText(shopProduct.getNameAr());
            priceTv.setText(shopProduct.getPrice() + " ريال ");
            bodyTv.setText(shopProduct.getBodyAr());
            textViewDetails.setText("التفاصيل");
            textViewPrice.setText("السعر");
            textViewcomments.setText("التعليقات");
            noCommentTv.setText("لايوجد تعليقات");
            commentEt.setHint("اكتب رسالتك هنا ...");
            buttonNext.setText("اضف الى السلة");


        } else {
            buttonNext.setText(" To Shopping Card");
            commentEt.setHint("Enter your Message ...");
            toolbar_title.setText(shopProduct.getNameEn());
            priceTv.setText(shopProduct.getPrice() + " RS ");
            bodyTv.setText(shopProduct.getBodyEn());
            productName = shopProduct.getNameEn();
            textViewDetails.setText("Details");
            textViewPrice.setText("Price");
            textViewcomments.setText("Comments");
            noCommentTv.setText("no comments");
        }
        // The comments load asynchronously, while the rest of the screen is filled in at once.
        productId = shopProduct.getId();
        onGetProductComments(productId);

        // The pager has only one image here; the indicator is attached after the pager has its
        // adapter.
        slideShowAdapter = new SlideShowAdapter(getApplicationContext(), imagesList);
        imagesVp.setAdapter(slideShowAdapter);
        CircleIndicator circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        circleIndicator.setViewPager(imagesVp);

        // A false login status removes the comment input row from the layout entirely (GONE).
        if (!globalPrefrencies.getLoginStatus()) {
            makeCommentLo.setVisibility(View.GONE);
        }
        globalPrefrencies.getLoginStatus();

        setupUI(mainLo);

    }


    /**
     * Recurses depth-first. Every view that is not an EditText gets a touch listener that hides
     * the keyboard, and every ViewGroup passes each of its children back in. The listener returns
     * false, so the touch is not consumed and normal handling of the view goes on.
     */
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // Any exception while hiding the keyboard is caught and only logged, so a
                        // touch can never crash the screen.
                        Utils.hideSoftKeyboard(ProductDetailsActivity.this);
                    } catch (Exception e) {
                        Log.i("exception e", "yes");

                    }
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * For productId 12 the request goes to ENDPOINT + "showcomments/12".
     */
    public void onGetProductComments(int productId) {
        String urll = Urls.ENDPOINT + "showcomments/" + productId;
        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        Call<List<ProductCommentResponse>> call = service.getProductsComments(urll);

        call.enqueue(new Callback<List<ProductCommentResponse>>() {
            @Override
            public void onResponse(Call<List<ProductCommentResponse>> call, Response<List<ProductCommentResponse>> response) {
                // A null body leaves the comment list and the no-comments text in their layout
                // state.
                if (response.body() == null) {
                    return;
                }
                Log.i("flowercommentResponse", response.body().toString());
                commentProductAdapter = new CommentProductAdapter(getApplicationContext(), response.body());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                commentsRv.setLayoutManager(layoutManager);
                commentsRv.setItemAnimator(new DefaultItemAnimator());
                commentsRv.setAdapter(commentProductAdapter);
                commentsRv.setNestedScrollingEnabled(true);
                commentProductAdapter.notifyDataSetChanged();
                // An empty list hides the RecyclerView and shows the no-comments text; a non-empty
                // list does the reverse.
                if (!response.body().isEmpty()) {
                    noCommentTv.setVisibility(View.GONE);
                    commentsRv.setVisibility(View.VISIBLE);
                } else {
                    noCommentTv.setVisibility(View.VISIBLE);
                    commentsRv.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<List<ProductCommentResponse>> call, Throwable t) {
                // A failure is only logged, and the screen keeps its layout state.
                Log.i("flowercommentError", t.toString());

            }
        });
    }
}
