/*
 * Shows the user's orders in a tabbed pager that has a single page, a MyOreders fragment. The tab
 * label is set in Arabic or English from the stored language, and the tabs are given the indicator
 * and text colours listed below.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.PagerAdaptar;

public class mOrdersFragment extends Fragment  {

    TabLayout tabLayout;
    ViewPager viewPager;
    PagerAdaptar adaptar;
    GlobalReferences globalReferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_m_orders, container, false);
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        viewPager=view.findViewById(R.id.fragment_viewpagerid);
        tabLayout=view.findViewById(R.id.fragment_tabs_id);
        // Uses the child fragment manager because the pager's pages are fragments nested inside
        // this one.
        adaptar=new PagerAdaptar(getChildFragmentManager());
        adaptar.addNewFragment(new MyOreders());
        // Linked before the adapter is set; TabLayout follows adapter changes on the pager, so tab
        // 0 already exists when setUpTabsTopPager runs.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adaptar);
        setUpTabsTopPager();

        return view;
    }

    private void setUpTabsTopPager(){
        globalReferences = new GlobalReferences(getContext());
        // Any language other than "en" gets the Arabic label.
        if (!globalReferences.getLanguage().equals("en")) {
            tabLayout.getTabAt(0).setText("طلباتي");
        } else {
            tabLayout.getTabAt(0).setText("My Orders");
        }
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ff6c00"));
        // The first colour is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(android.graphics.Color.parseColor("#000000"), Color.parseColor("#ff6c00"));
    }

}
