/*
 * Shows a store's average rating and its comments, and lets a logged-in user send a comment with a
 * star rating. onCreateView binds the views, tints both rating bars and starts two requests.
 * onGetRating averages the returned ratings into the header bar, and onGetStorComments fills the
 * comment list and the localized texts. Tapping sendIv runs makeComment, which posts the text, the
 * rating held in rate and the user's bearer token. On success it reloads the comments and clears
 * the form. The store id comes from StoreDetailsActivity's static field each time a URL is built.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.StoreDetailsActivity;
import com.daldetia.clean.mycleannerapp.Adapter.CommentStoreAdapter;
import com.daldetia.clean.mycleannerapp.Models.MyRate;
import com.daldetia.clean.mycleannerapp.Models.PostStoreCommentResponse;
import com.daldetia.clean.mycleannerapp.Models.StoreCommentResponse;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreRate extends Fragment{
    CommentStoreAdapter commentStoreAdapter;
    Unbinder unbinder;
    @BindView(R.id.ratingBarHead)
    RatingBar ratingBarHead;
    @BindView(R.id.commentEt)
    EditText commentEt;
    @BindView(R.id.noCommentTv)
    TextView noCommentTv;
    /**
     * The last star value set on ratingBar, truncated to int by the listener, so 3.5 becomes 3; it
     * stays 0 until the listener first runs.
     */
    int rate;
    GlobalReferences globalPrefrencies;
    @Nullable
    @BindView(R.id.commentsRv)
    RecyclerView commentsRv;
    @BindView(R.id.commentLo)
    LinearLayout commentLo;
    @BindView(R.id.rateLo)
    LinearLayout rateLo;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    /**
     * Integer average of the fetched ratings; null until a non-empty list arrives.
     */
    Integer averageRate;
    Integer totalRating = 0;


    public StoreRate() {
        super();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        View view = inflater.inflate(R.layout.store_rate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Layer 2 of a RatingBar's progress drawable holds the filled stars, so only they take the
        // color; both bars get the same tint.
        LayerDrawable stars = (LayerDrawable) ratingBarHead.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.argb(255, 255, 189, 22), PorterDuff.Mode.SRC_ATOP);
        globalPrefrencies = new GlobalReferences(getContext());
        LayerDrawable stars2 = (LayerDrawable) ratingBar.getProgressDrawable();
        stars2.getDrawable(2).setColorFilter(Color.argb(255, 255, 189, 22), PorterDuff.Mode.SRC_ATOP);
        // ratingBar is the user's input, while ratingBarHead only displays the average.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                 // The listener also runs when code calls setRating, including the reset to 0
                 // after a successful post.
                 rate= (int) ratingBar.getRating();
                Log.i("rating" , String.valueOf(ratingBar.getRating()));
            }
        });
        // The two loads run side by side, and nothing orders their answers.
        onGetRating();
        onGetStorComments(StoreDetailsActivity.storeId);
        setRetainInstance(true);

        // When getLoginStatus is false, the comment box and the rating input are hidden.
        if(globalPrefrencies.getLoginStatus()){
            commentLo.setVisibility(View.VISIBLE);
            rateLo.setVisibility(View.VISIBLE);
        }else   {
            commentLo.setVisibility(View.GONE);
            rateLo.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the network callbacks below check or run
        // into.
        unbinder.unbind();
    }

    public void onGetStorComments(int id){
        // For example, id 12 gives Urls.ENDPOINT + "showcomments/12".
        String endPoints = "showcomments/" + id;
        String URL = Urls.ENDPOINT + endPoints;
        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        Call<StoreCommentResponse> call = service.getStoresComments(URL);
        call.enqueue(new Callback<StoreCommentResponse>() {
            @Override
            public void onResponse(Call<StoreCommentResponse> call, Response<StoreCommentResponse> response) {
                Log.i("StoreResponse", String.valueOf(response.body()));
                if (response.body() != null){



                    try {
                        // Any exception in this block is caught below and only logged, such as
                        // views already null after onDestroyView.
                        commentStoreAdapter = new CommentStoreAdapter(getContext() ,response.body().getComments());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                        commentsRv.setLayoutManager(mLayoutManager);
                        commentsRv.setItemAnimator(new DefaultItemAnimator());
                        commentsRv.setAdapter(commentStoreAdapter);
                        commentsRv.setNestedScrollingEnabled(true);
                        // Exactly one of the empty message and the list is visible after a
                        // response.
                        if (!response.body().getComments().isEmpty()){
                            noCommentTv.setVisibility(View.GONE);
                            commentsRv.setVisibility(View.VISIBLE);
                        }else{
                            noCommentTv.setVisibility(View.VISIBLE);
                            commentsRv.setVisibility(View.GONE);
                        }
                        // The empty message and the input hint are localized only when a response
                        // arrives. Until then they keep what the layout sets, and any language
                        // value other than "en" gets Arabic.
                        if (!globalPrefrencies.getLanguage().equals("en")){
                            noCommentTv.setText("لاتوجد تعليقات");
                            commentEt.setHint("ضغ تعليقك هنا");
                        }else {
                            noCommentTv.setText( " no Comments");
                            commentEt.setHint( "enter Your Comment");
                        }
                    }catch (Exception e){
                        Log.i("layoutManager", "storeComment");
                    }

                }
            }

            @Override
            public void onFailure(Call<StoreCommentResponse> call, Throwable t) {

            }

        });
    }

    @OnClick(R.id.sendIv)
    public void makeComment(View view) {
        // Text that fails Utils.isValid does nothing and shows no message.
        if (Utils.isValid(commentEt.getText().toString())) {
            Log.i("myRate", String.valueOf(ratingBar.getRating()));
            // A getRating() of 0 prints as "0.0", so an unrated bar stops here with a Snackbar
            // asking for a rating, and any other value goes on.
            if(String.valueOf(ratingBar.getRating()).matches("0.0")){
                Snackbar.make(view, "من فضلك قم بتقييم المحل" , Snackbar.LENGTH_SHORT).show();
            }else {
                String endPoint = "shopcomment/" + StoreDetailsActivity.storeId;
                String URL = Urls.ENDPOINT + endPoint;

                ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
                // The auth header is the saved API token after "Bearer ", and the comment text and
                // rate go as the other parameters.
                Call<PostStoreCommentResponse> call = service.postShopComment(URL, commentEt.getText().toString(), rate, "Bearer " + globalPrefrencies.getUserApiToken());
                call.enqueue(new Callback<PostStoreCommentResponse>() {
                    @Override
                    public void onResponse(Call<PostStoreCommentResponse> call, Response<PostStoreCommentResponse> response) {
                        // Nothing to show once the view is gone.
                        if (commentEt == null) {
                            return;
                        }
                        // An error answer (no body) saved nothing, so the form keeps the comment.
                        if (response.body() == null) {
                            Toast.makeText(getContext(), "حدث خطا ما يرجى اعاده المحاولة", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The list is reloaded from the server rather than updated locally.
                        Toast.makeText(getContext(), "تمت العمليه بنجاح", Toast.LENGTH_SHORT).show();
                        onGetStorComments(StoreDetailsActivity.storeId);
                        // setRating(0) also fires the change listener, which sets rate back to 0.
                        ratingBar.setRating(0);
                        commentEt.setText("");
                    }

                    @Override
                    public void onFailure(Call<PostStoreCommentResponse> call, Throwable t) {
                        // After a network failure, the typed comment and the chosen rating stay in
                        // the form.
                        Log.i("postStorCommError", t.toString());
                    }
                });
            }

        }
    }
    public void onGetRating() {
        // For example, storeId 12 gives Urls.ENDPOINT + "shop/rate/12".
        String endPoints = "shop/rate/" + StoreDetailsActivity.storeId;
        String URL = Urls.ENDPOINT + endPoints;
        ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);
        Call<List<MyRate>> call = service.getStoresRate(URL);
        call.enqueue(new Callback<List<MyRate>>() {
            @Override
            public void onResponse(Call<List<MyRate>> call, Response<List<MyRate>> response) {
                // An error answer has no body, and the view may be gone by the time it comes.
                if (response.body() == null || ratingBarHead == null) {
                    return;
                }
                Log.i("rateResponse", response.body().toString());
                // The total is reset before summing so that a repeated response doesn't add to the
                // previous total.
                totalRating = 0;
                for (int i = 0; i < response.body().size(); i++) {
                    totalRating = totalRating + (response.body().get(i).getRating());
                }
                Log.i("ratArraySize", "" + response.body().size());
                // An empty list skips the division by zero and leaves the header bar at its
                // current value.
                if (response.body().size() != 0) {
                    // Integer division truncates: ratings 5, 4 and 4 total 13 and give 4, not
                    // 4.33.
                    averageRate = totalRating / response.body().size();
                    Log.i("avRate", "" + averageRate);
                    // Turns the whole number into a float, so 4 becomes 4.0.
                    float myRate = Float.parseFloat(String.valueOf(averageRate));
                    ratingBarHead.setRating(myRate);
                    Log.i("rating", String.valueOf(myRate));

                }
            }

            @Override
            public void onFailure(Call<List<MyRate>> call, Throwable t) {
                // A failed rating load is only logged, and the header bar keeps its current value.
                Log.i("rateError", t.toString());

            }
        });
    }

}
