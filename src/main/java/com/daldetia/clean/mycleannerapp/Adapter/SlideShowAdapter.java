/*
 * Feeds a pager slideshow with one image page per entry of a list of image addresses.
 * instantiateItem inflates a page, starts loading its entry into the image view and adds the page
 * to the container itself. destroyItem removes that same view, and isViewFromObject matches a page
 * to its key by identity.
 */
package com.daldetia.clean.mycleannerapp.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldetia.clean.mycleannerapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SlideShowAdapter extends PagerAdapter {
    public Context context;
    LayoutInflater inflater ;
    List<String> imagesList=new ArrayList<>();

    public SlideShowAdapter(Context context, List<String> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key is the page's root view, so this cast requires the slider layout's root to be a
        // LinearLayout.
        return view == (LinearLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated without attaching and then added explicitly below, because the
        // pager expects instantiateItem to add the page itself.
        View view = inflater.inflate(R.layout.image_slider, container,false);
        ImageView imageView=view.findViewById(R.id.imageSLider);

        Glide.with(context).load(imagesList.get(position)).into(imageView);
        Log.i("image_slider",imagesList.get(position));

        container.addView(view);
        return view ;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);

    }
}
