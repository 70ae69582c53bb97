/*
 * No fields or callbacks beyond creating the view; its content is whatever fragment_screen2
 * declares.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldetia.clean.mycleannerapp.R;

/**
 * Page 2 of WelcomeActivity's intro.
 */
public class Screen2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment system; container is used only for layout
        // params.
        return inflater.inflate(R.layout.fragment_screen2, container, false);
    }
}
