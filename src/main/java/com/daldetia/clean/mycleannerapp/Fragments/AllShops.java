/*
 * Shows a three-column grid of stores under an image slider, both loaded from the server when the
 * view is created. onCreateView binds the views and then starts two independent Retrofit calls.
 * onGetStore fills the grid. onGetSlider saves the slides in sliderList and attaches a
 * SliderPagerAdapter, which inflates one page per slide, loads its image with Glide and opens the
 * slide's link in a browser when the image is tapped. The adapter reads the shared sliderList, so
 * it is created only after the list has been set. onResume sets the toolbar title by language, so
 * the host activity must implement ToolbarTitleInterface.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Adapter.StoreAdapter;
import com.daldetia.clean.mycleannerapp.Models.Slider;
import com.daldetia.clean.mycleannerapp.Models.StoreModel;
import com.daldetia.clean.mycleannerapp.Network.RetroWeb;
import com.daldetia.clean.mycleannerapp.Network.ServiceApi;
import com.daldetia.clean.mycleannerapp.Network.Urls;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;
import com.bumptech.glide.Glide;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AllShops extends Fragment {
    @BindView(R.id.shopsRv)
    RecyclerView shopsRv;
    StoreAdapter shopAdapter;
    GlobalReferences globalReferences;
    Unbinder unbinder;
    int categoryId;

    ToolbarTitleInterface toolbarTitleInterface;

    /**
     * The root view inflated in onCreateView.
     */
    View view;

    private SliderPagerAdapter myViewPagerAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;

    /**
     * Null until the first slider response arrives. SliderPagerAdapter indexes into it and reads
     * its size.
     */
    List<Slider> sliderList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        view = inflater.inflate(R.layout.all_shops_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        globalReferences=new GlobalReferences(getContext());
        // Both requests run asynchronously, and their responses may arrive in either order.
        onGetStore();

        onGetSlider();

        // The instance is kept across configuration changes. Its view is still rebuilt, which
        // repeats both requests.
        setRetainInstance(true);
        return view;
    }

    public void onGetSlider() {

        RetroWeb.getClient().create(ServiceApi.class).getSliders()
                .enqueue(new Callback<List<Slider>>() {
                    @Override
                    public void onResponse(Call<List<Slider>> call, Response<List<Slider>> response) {
                        // With no body, the slider is left without an adapter.
                        if (response.body() == null) {
                            return;
                        }
                        sliderList=response.body();

                        try {
                            // Each step sits in its own try block so that one failure, such as a
                            // null view after onDestroyView, does not stop the later steps.
                            // Failures are only logged.
                            circleIndicator.setViewPager(viewPager);
                        }catch (Exception e){
                            Log.i("circleIndicator","yes");
                        }

                        myViewPagerAdapter = new SliderPagerAdapter();

                        try{
                            viewPager.setAdapter(myViewPagerAdapter);
                        }catch (Exception e){
                            Log.i("viewPager","yes");
                        }

                        try {
                            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
                            // The indicator is attached again now that the pager has an adapter,
                            // so it can read the page count.
                            circleIndicator.setViewPager(viewPager);
                        }catch (Exception e){
                            Log.i("addOnPageChangeListener","yes");
                        }

                        Log.i("slidersResponse","sliders");
                    }
                    @Override
                    public void onFailure(Call<List<Slider>> call, Throwable t) {
                        Log.i("slidersError","sliders");
                    }
                });
    }

    /**
     * The ViewPager asks for pages as they are needed. Each page is keyed by its own root view.
     */
    public class SliderPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i("slidersAdapter","sliders");

            // The inflater is fetched from the activity, so the fragment must still be attached
            // when a page is built.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_slider_preview, container, false);
            ImageView sliderImageView = (ImageView) view.findViewById(R.id.sliderIv);
            // position runs from 0 to getCount() - 1, so it always indexes a valid slide.
            final Slider image = sliderList.get(position);

            // The image URL is SLIDERS_IMAGE_PATH + the slide's image name. thumbnail(0.5f) first
            // shows a copy at half size.
            Glide.with(getActivity()).load(Urls.SLIDERS_IMAGE_PATH + image.getImage())
                    .thumbnail(0.5f)
                    .into(sliderImageView);

            sliderImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures this page's slide, so each page opens its own link.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(image.getLink()));
                    startActivity(browserIntent);
                }
            });

            // A PagerAdapter must add the page to the container itself and return a key for it.
            // Here the key is the view.
            container.addView(view);

            return view;
        }
        @Override
        public int getCount() {
            // Safe to call here because the adapter exists only after sliderList has been
            // assigned.
            return sliderList.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Matches the view returned from instantiateItem.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }


    /**
     * Forwards each page selection to displayMetaInfo. The scroll callbacks are ignored.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) { }
        @Override
        public void onPageScrollStateChanged(int arg0) { }

    };

    private void displayMetaInfo(int position) {
    }


    public void onGetStore() {
        RetroWeb.getClient().create(ServiceApi.class).onGetProductShop()
                .enqueue(new Callback<List<StoreModel>>() {
                    @Override
                    public void onResponse(Call<List<StoreModel>> call, Response<List<StoreModel>> response) {
                        // Returns early when the body is null or when the view has been destroyed,
                        // so shopsRv is null.
                        if (response.body() == null || shopsRv == null) {
                            return;
                        }
                        shopAdapter = new StoreAdapter (getContext(),response.body());
                        // Three columns, matching the span count given to the spacing decoration.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                        // The spacing is 8 dp converted to pixels. A view recreated with the
                        // retained instance gets a fresh RecyclerView.
                        shopsRv.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(8), false));

                        // Errors while setting up the grid are only logged.
                        try {
                            shopsRv.setLayoutManager(gridLayoutManager);
                            shopsRv.setItemAnimator(new DefaultItemAnimator());
                            shopsRv.setAdapter(shopAdapter);
                            shopsRv.setNestedScrollingEnabled(false);
                        }catch (Exception e){
                            Log.i("exception ","allshops");
                        }
                    }
                    @Override
                    public void onFailure(Call<List<StoreModel>> call, Throwable t) {
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * getResources throws IllegalStateException when the fragment is detached. That case is logged
     * here. For example, 8 dp at density 3.0 gives 24 px.
     */
    private int dpToPx(int dp) {
        Resources r = null;
        try {
             r = getResources();
        }catch (Exception e){
            Log.i("exception","allshopsException");
        }

        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any language value other than "en" selects the Arabic title.
        if (!globalReferences.getLanguage().equals("en")){
            toolbarTitleInterface.setTitle("المتاجر");
        }else {
            toolbarTitleInterface.setTitle("Stores");
        }
    }

    @Override
    public void onAttach(Context context) {
        // The context is wrapped for Calligraphy fonts. The cast requires the host activity to
        // implement ToolbarTitleInterface.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        toolbarTitleInterface=(ToolbarTitleInterface)getActivity();
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


}
