package com.daldetia.clean.mycleannerapp.Fragments;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

/**
 * An empty fragment that adds nothing to the support Fragment it extends.
 */
@SuppressLint("ValidFragment")
class DeskFragment extends Fragment{

}
