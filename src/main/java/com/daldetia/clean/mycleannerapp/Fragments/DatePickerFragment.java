/*
 * Drives the date-and-time step of a booking flow hosted by PaymentActivity. onCreateView inflates
 * the layout, sets the step labels by language, starts the horizontal date picker with this
 * fragment as its listener, and fills a horizontal list with twelve fixed time slots. Picking a
 * date writes the static orderDate through onDateSelected. The continue button, wired by the
 * generated binding class, checks orderDate and orderTime before loading PaymentFragment into the
 * host. Both values are static, so they outlive this instance and are shared with any other code
 * that reads them.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.PaymentActivity;
import com.daldetia.clean.mycleannerapp.Adapter.TimePickerAdapter;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;
import com.daldetia.clean.mycleannerapp.Utils.GridSpacingItemDecoration;
import com.daldetia.clean.mycleannerapp.Utils.TimeInterface;
import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DatePickerFragment extends Fragment implements DatePickerListener {

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView assumes onCreateView ran
     * first.
     */
    Unbinder unbinder;
    TimePickerAdapter timePickerAdapter;
    List<String> timesList;
    @BindView(R.id.timePickerRv)
    RecyclerView timePickerRv;

    /**
     * Written as year-month-day by onDateSelected and empty until a date is picked; being static,
     * it carries over to later instances.
     */
    public static String orderDate = "";
    /**
     * Read by toDatePicker, which will not move on while it is empty.
     */
    public static String orderTime = "";

    TextView textViewLocation;
    TextView textViewDate;
    TextView textViewFinish;
    TextView textViewPayes;
    GlobalReferences globalReferences;
    TextView textViewMohadded;




    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
       GlobalReferences.changeFont("fonts/cairo_regular.ttf");
        View view = inflater.inflate( R.layout.date_picker_fragment, container, false);

        // Must run before the list setup below, because timePickerRv is assigned only by
        // ButterKnife; using it earlier would hit a null reference.
        unbinder = ButterKnife.bind(this,view);

        HorizontalPicker picker = (HorizontalPicker) view.findViewById(R.id.datePicker);
        textViewLocation = view.findViewById(R.id.id_location);
        textViewDate = view.findViewById(R.id.id_date);
        textViewFinish = view.findViewById(R.id.id_finish);
        textViewPayes = view.findViewById(R.id.id_pay);
        textViewMohadded=view.findViewById(R.id.textView100);
        globalReferences = new GlobalReferences(getContext());


        // Any language value other than "en" takes the escaped labels; only "en" gets the English
        // ones.
        if (!globalReferences.getLanguage().equals("en")) {

            textViewMohadded.setText("\u0645\u062d\u062f\u062f \u0627\u0644\u0648\u0642\u062a");

            textViewFinish.setText("\u0627\u0643\u062a\u0645\u0627\u0644");
            textViewPayes.setText("\u0627\u0644\u062f\u0641\u0639");
            textViewDate.setText("\u0627\u0644\u062a\u0627\u0631\u064a\u062e");
            textViewLocation.setText("\u0627\u0644\u0645\u0648\u0642\u0639");
        }else {
            textViewMohadded.setText("Time limiter");
            textViewFinish.setText("Finish");
            textViewPayes.setText("payes");
            textViewDate.setText("Date");
            textViewLocation.setText("Location");


        }

        // Date selections come back through onDateSelected because this fragment is registered as
        // the listener.
        picker.setListener(this).init();

        // The list must exist before timeListItems appends to it and before the adapter is given
        // it.
        timesList =  new ArrayList<>();
        timeListItems();

        timePickerAdapter = new TimePickerAdapter(getContext(), timesList, new TimeInterface() {
            @Override
            public void sendTime(String time) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getContext(),LinearLayoutManager.HORIZONTAL, false);
        timePickerRv.setLayoutManager(linearLayoutManager);
        timePickerRv.addItemDecoration(new GridSpacingItemDecoration(9999999, dpToPx(8), true));
        timePickerRv.setItemAnimator(new DefaultItemAnimator());
        timePickerRv.setAdapter(timePickerAdapter);
        timePickerRv.setNestedScrollingEnabled(true);

        // Keeps this fragment object across configuration changes, so its fields survive while the
        // view is rebuilt.
        setRetainInstance(true);
        return view;
    }

    /**
     * applyDimension multiplies the dp value by the screen density and Math.round rounds the
     * result, so 8 dp gives 16 px at density 2.0 and 12 px at density 1.5.
     */
    private int dpToPx( int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAttach( Context newBase ) {
        // The superclass receives the Calligraphy-wrapped context in place of the raw one.
        super.onAttach(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onDateSelected( DateTime dateSelected ) {
        // Month and day are not zero-padded: month 3 and day 7 end the string with "-3-7", while
        // month 11 and day 25 end it with "-11-25".
        orderDate = String.valueOf(dateSelected.getYear() + "-" + dateSelected.getMonthOfYear() + "-" + dateSelected.getDayOfMonth());
        Log.i( "HorizontalPicker", "Selected date is " + orderDate);
    }

    /**
     * Called through the debounced listener set by DatePickerFragment_ViewBinding. An empty
     * orderDate is reported first. PaymentFragment is loaded only when both values are non-empty,
     * and the host must be a PaymentActivity or the cast fails. matches("") is true only for the
     * empty string.
     */
    @OnClick(R.id.continueBtn)
    public void toDatePicker( View view ) {
        if (!orderDate.matches("")){
            if (!orderTime.matches(""))
            {
                PaymentFragment newFragment = new PaymentFragment();
                PaymentActivity activity = (PaymentActivity) getActivity();
                activity.loadFragment(newFragment);
            }else {
                // Messages follow the same language rule as the labels in onCreateView.
                if (!globalReferences.getLanguage().equals("en")) {

                    Snackbar.make(view, "\u0645\u0646 \u0641\u0636\u0644\u0643 \u0627\u062e\u062a\u0631 \u0627\u0644\u0648\u0642\u062a ", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();



                }else{

                Snackbar.make(view, "Please selrct Time", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();}

            }

        }else {
            if (!globalReferences.getLanguage().equals("en")) {

                Snackbar.make(view, "\u0645\u0646 \u0641\u0636\u0644\u0643 \u0627\u062e\u062a\u0631 \u0627\u0644\u062a\u0627\u0631\u064a\u062e ", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();



            }else{

                Snackbar.make(view, "Please enter Date", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();}

        }
    }

    /**
     * Appends twelve two-hour slots that together cover the whole day, starting at 08:00 AM and
     * wrapping past midnight; calling it again on the same list adds a second copy of each.
     */
    public void timeListItems(){
        timesList.add("08:00 AM - 10:00 AM");
        timesList.add("10:00 AM - 12:00 PM");
        timesList.add("12:00 PM - 02:00 PM");
        timesList.add("02:00 PM - 04:00 PM");
        timesList.add("04:00 PM - 06:00 PM");
        timesList.add("06:00 PM - 08:00 PM");
        timesList.add("08:00 PM - 10:00 PM");
        timesList.add("10:00 PM - 12:00 AM");
        timesList.add("12:00 AM - 02:00 AM");
        timesList.add("02:00 AM - 04:00 AM");
        timesList.add("04:00 AM - 06:00 AM");
        timesList.add("06:00 AM - 08:00 AM");
    }

}
