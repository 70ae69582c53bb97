package com.daldetia.clean.mycleannerapp.Utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.daldetia.clean.mycleannerapp.Adapter.ViewPagerAdapter;

/**
 * One page per added fragment. Pages have no title; the caller names the tabs.
 */
public class PagerAdaptar extends ViewPagerAdapter {

    public PagerAdaptar(FragmentManager manager) {
        super(manager);
    }

    public void addNewFragment(Fragment fragment) {
        addFragment(fragment, null);
    }
}
