/*
 * Shows an image slider on the store screen, fed by a slider request; each slide loads its picture
 * by URL and opens its link when tapped. onCreateView binds the views, starts the store and slider
 * requests and retains the instance across configuration changes. The slider callback stores the
 * list in sliderList, then builds SliderPagerAdapter, which reads that field for its count and
 * items, and ties the circle indicator to the pager.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreFragment extends Fragment {


    @BindView(R.id.storeRv)
    RecyclerView storeRv;
    Unbinder unbinder;

    List<String> storesLIst;
    StoreAdapter mAdapter;

    /**
     * Gson's TypeToken captures ArrayList<String> as a runtime Type, which a plain class literal
     * cannot express because generic arguments are erased.
     */
    Type arrayListType = new TypeToken<ArrayList<String>>() {
    }.getType();

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;


    private SliderPagerAdapter myViewPagerAdapter;

    /**
     * Shared between the slider callback and SliderPagerAdapter; it must be set before the adapter
     * is created, since getCount reads its size.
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
        View view = inflater.inflate(R.layout.store_layout, container, false);

        unbinder = ButterKnife.bind(this, view);


        onGetStore();
        onGetSlider();
        // Retaining the instance keeps sliderList and the adapter across configuration changes
        // while the view is rebuilt.
        setRetainInstance(true);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onGetSlider() {
        Call<List<Slider>> sliderCall = RetroWeb.getClient().create(ServiceApi.class).getSliders();
        sliderCall.enqueue(new Callback<List<Slider>>() {
            @Override
            public void onResponse(Call<List<Slider>> call, Response<List<Slider>> response) {
                if (response.body() == null) {
                    return;
                }

                // Stored before the adapter is built so getCount and instantiateItem see the
                // fetched slides.
                sliderList = response.body();
                // Each view call sits in its own try, so an exception is only logged and the later
                // steps still run.
                try {

                    circleIndicator.setViewPager(viewPager);
                } catch (Exception e) {

                    Log.i("circleIndicator", "yes");
                }
                myViewPagerAdapter = new SliderPagerAdapter();
                try {
                    viewPager.setAdapter(myViewPagerAdapter);

                } catch (Exception e) {

                    Log.i("viewPager", "yes");
                }

                try {

                    // The indicator is bound again after the adapter is set, so its dots follow
                    // the adapter's page count.
                    viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
                    circleIndicator.setViewPager(viewPager);

                } catch (Exception e) {

                    Log.i("addOnPageChangeListener", "yes");
                }

                Log.i("slidersResponse", "sliders");


            }

            @Override
            public void onFailure(Call<List<Slider>> call, Throwable t) {
                Log.i("slidersError", "sliders");
            }
        });
    }

    public void onGetStore() {
        RetroWeb.getClient().create(ServiceApi.class).onGetShop().enqueue(new Callback<List<StoreModel>>() {
            @Override
            public void onResponse(Call<List<StoreModel>> call, Response<List<StoreModel>> response) {

            }

            @Override
            public void onFailure(Call<List<StoreModel>> call, Throwable t) {

            }
        });


    }


    /**
     * Converts dp to pixels for the current screen and rounds, e.g. 10 dp at density 1.5 gives 15
     * px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    @Override
    public void onAttach(Context context) {
        // Wrapping the context lets Calligraphy apply its fonts to this fragment.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    //  viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    private void displayMetaInfo(int position) {

    }

    //	adapter
    public class SliderPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        public SliderPagerAdapter() {
        }

        /**
         * Inflates one slide, loads its image, adds it to the pager and returns the view itself as
         * the page key that isViewFromObject checks.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i("slidersAdapter", "sliders");
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_slider_preview, container, false);

            ImageView imageViewPreview = view.findViewById(R.id.sliderIv);

            final Slider image = sliderList.get(position);


            // The URL is SLIDERS_IMAGE_PATH followed by the slide's image name; thumbnail(0.5f)
            // shows a half-size version while the full image loads.
            Glide.with(getActivity()).load(Urls.SLIDERS_IMAGE_PATH + image.getImage()).thumbnail(0.5f).into(imageViewPreview);



            imageViewPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a slide opens its link with ACTION_VIEW, leaving the system to
                    // choose the app that handles it.
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                    i.setData(Uri.parse(image.getLink()));
                    startActivity(i);
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            // One page per fetched slide.
            return sliderList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by their own view, so identity is the match.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the page's view when the pager drops that position.
            container.removeView(view);
        }
    }


}
