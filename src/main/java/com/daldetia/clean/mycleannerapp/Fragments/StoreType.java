/*
 * Lets the user pick one of two account types. Clicking either layout opens AddingStoreFragment
 * with a "tlb" argument of 1 or 2; it replaces the content of frame_container and is added to the
 * back stack, so Back returns here. The host activity must implement ToolbarTitleInterface,
 * because onAttach casts the activity to it and onResume sets the toolbar title through it in
 * English or Arabic.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StoreType extends Fragment {
    @BindView(R.id.tlb1Lo)
    LinearLayout tlb1Lo;
    @BindView(R.id.tlb2Lo)
    LinearLayout tlb2Lo;
    /**
     * Taken from the host activity in onAttach, which runs before onResume, so it is already set
     * when the title is written.
     */
    ToolbarTitleInterface toolbarTitleInterface;
    /**
     * Created in onCreateView and read in onResume to get the language code.
     */
    GlobalReferences globalPrefrencies;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        View view = inflater.inflate(R.layout.store_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        globalPrefrencies = new GlobalReferences(getContext());

        setRetainInstance(true);
        return view;
    }
    private void loadFragment(Fragment fragment) {
        // Uses the fragment manager that holds this fragment, so the new fragment takes this one's
        // place in the same container rather than being nested inside it.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any language other than "en" gets the Arabic title. This runs on every resume, so the
        // title is restored when the user comes back from the back stack.
        if(globalPrefrencies.getLanguage().equals("en")){
            toolbarTitleInterface.setTitle("Type Account");
        }else {
            toolbarTitleInterface.setTitle("نوع الحساب");
        }
    }

    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        // Throws ClassCastException if the host activity does not implement ToolbarTitleInterface.
        toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
    }

    @OnClick(R.id.tlb1Lo)
    public void toAddStore() {
        Fragment fragment = new AddingStoreFragment();
        Bundle args = new Bundle();
        // AddingStoreFragment can tell the two choices apart only through this value, 1 here and 2
        // in toAddStore2.
        args.putInt("tlb", 1);
        fragment.setArguments(args);
        loadFragment(fragment);

    }
    @OnClick(R.id.tlb2Lo)
    public void toAddStore2() {
        Fragment fragment = new AddingStoreFragment();
        Bundle args = new Bundle();
        args.putInt("tlb", 2);
        fragment.setArguments(args);
        loadFragment(fragment);
    }
}
