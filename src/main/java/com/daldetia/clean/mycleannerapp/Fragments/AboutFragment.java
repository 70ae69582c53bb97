/*
 * Shows a fixed about-us text in a retained fragment, in English or Arabic depending on the stored
 * language setting. onAttach takes the host activity as a ToolbarTitleInterface, onCreateView
 * inflates the layout and builds the GlobalReferences used for the language lookup, and onResume
 * then fills the text and the toolbar title. The ButterKnife binding made in onCreateView is
 * released in onDestroyView.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.ToolbarTitleInterface;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AboutFragment extends Fragment {

    Unbinder unbinder;
    ToolbarTitleInterface toolbarTitleInterface;
    TextView textViewAbout;
    GlobalReferences globalReferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GlobalReferences.changeFont("fonts/cairo_regular.ttf");

        View view = inflater.inflate(R.layout.about_fragment, container, false);
        globalReferences = new GlobalReferences(getContext());
        unbinder = ButterKnife.bind(this, view);
        textViewAbout = view.findViewById(R.id.textView40);
        // Retaining keeps this fragment object across configuration changes, but the view and the
        // fields set above are rebuilt each time onCreateView runs.
        setRetainInstance(true);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so a language change made elsewhere shows when the user comes
        // back. Any value other than "en" selects Arabic, and getLanguage must not return null
        // because equals is called on its result.
        if (globalReferences.getLanguage().equals("en")) {

            textViewAbout.setText(" The application of the hygiene guide aims to deliver homeowners and commercial offices with authorized service providers to carry out various hygiene works as well as stores specialized in the sale of different hygiene products by receiving customer requests and implemented easily and easily The application is currently operating in Saudi Arabia.");
            toolbarTitleInterface.setTitle("About Us");
        }
        else {
            toolbarTitleInterface.setTitle("من نحن");
            textViewAbout.setText(" تطبيق دليل النظافة يهدف الى إيصال أصحاب المنازل والمكاتب التجارية بمزودين خدمات معتمدين للقيام بأعمال النظافة المختلفة وايضا المتاجر المختصة في بيع منتجات النظافة المختلفة من خلال استقبال طلبات العملاء وتنفيذها بكل يسر وسهولة يعمل حاليا التطبيق في المملكة العربية السعودية.");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        // Wrapping the context lets Calligraphy apply its fonts. The cast below throws
        // ClassCastException if the host activity does not implement ToolbarTitleInterface.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
        toolbarTitleInterface = (ToolbarTitleInterface) getActivity();
    }
}
