package com.daldetia.clean.mycleannerapp.Utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per added fragment. Pages have no title; the caller names the tabs.
 */
public class PagerAdaptar extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    public PagerAdaptar(FragmentManager manager) {
        super(manager);
    }

    public void addNewFragment(Fragment fragment) {
        fragmentList.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
