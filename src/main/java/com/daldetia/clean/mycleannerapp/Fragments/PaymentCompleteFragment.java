/*
 * Shows the order-confirmation screen: labels in the chosen language, the price and address taken
 * from PaymentFragment's static fields, and a countdown that sends the user back to MainActivity.
 * It reads shared static state from CartActivity.shopProductsList and PaymentFragment, and resets
 * PaymentFragment.price to "" when the countdown finishes. The Continue button leads to the same
 * MainActivity restart. onDestroyView releases the bindings and stops the countdown.
 */
package com.daldetia.clean.mycleannerapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daldetia.clean.mycleannerapp.Activities.CartActivity;
import com.daldetia.clean.mycleannerapp.Activities.MainActivity;
import com.daldetia.clean.mycleannerapp.R;
import com.daldetia.clean.mycleannerapp.Utils.GlobalReferences;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PaymentCompleteFragment extends Fragment {

  @BindView(R.id.priceTv)
  TextView priceTv;
  @BindView(R.id.addressTv)
  TextView addressTv;
  Unbinder unbinder;

  GlobalReferences globalReferences;

  /**
   * Running cart total filled by fetchCartInfo; it starts at 0 and is added to on every call.
   */
  int price = 0;
  CountDownTimer timer;
  TextView textViewFinish, textViewPayes, textViewDate, textViewLocation, textViewCodeReq, textViewDoneReq, textViewThanx, textViewTotalPrice;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    GlobalReferences.changeFont("fonts/cairo_regular.ttf");
    View root = inflater.inflate(R.layout.payment_complete_fragment, container, false);
    unbinder = ButterKnife.bind(this, root);

    fetchCartInfo();
    globalReferences = new GlobalReferences(getContext());
    textViewLocation = (TextView) root.findViewById(R.id.id_location);
    textViewThanx = (TextView) root.findViewById(R.id.textView36);
    textViewDoneReq = (TextView) root.findViewById(R.id.textView37);
    textViewCodeReq = (TextView) root.findViewById(R.id.textView39);
    textViewTotalPrice = (TextView) root.findViewById(R.id.PRICE);

    textViewDate = (TextView) root.findViewById(R.id.id_date);
    textViewFinish = (TextView) root.findViewById(R.id.id_finish);
    textViewPayes = (TextView) root.findViewById(R.id.id_pay);
    // Any language other than exactly "en" gets the non-English labels for all eight text views.
    if (!globalReferences.getLanguage().equals("en")) {
      textViewFinish.setText("اكتمال");
      textViewPayes.setText("الدفع");
      textViewDate.setText("التاريخ");
      textViewLocation.setText("الموقع");
      textViewCodeReq.setText("كود الطلب");
      textViewDoneReq.setText("تم تاكيد عمليه الطلب الخاصه بكم");
      textViewThanx.setText("شكرا على اختيارك لنا");
      textViewTotalPrice.setText("اجمالى الفاتورة");
    } else {
      textViewFinish.setText("Finish");
      textViewPayes.setText("payes");
      textViewDate.setText("Date");
      textViewCodeReq.setText("Request Code");
      textViewLocation.setText("Location");
      textViewDoneReq.setText("Your order process has been confirmed");
      textViewThanx.setText("Thanks for choosing us");
      textViewTotalPrice.setText("Total Invoice");


    }
    if (!globalReferences.getLanguage().equals("en")) {

      // The shown amount is the static PaymentFragment.price string followed by a currency suffix;
      // the price field summed by fetchCartInfo is not used here.
      priceTv.setText(PaymentFragment.price + " ريال ");

    } else {

      priceTv.setText(PaymentFragment.price + " R.S ");
    }

    addressTv.setText(PaymentFragment.address);

    // Runs 3000 ms with 1000 ms ticks. onTick does nothing, so only onFinish has an effect. It is
    // cancelled with the view, so after a rotation only the rebuilt view's timer runs.
    timer = new CountDownTimer(3000, 1000) {

      public void onTick(long millisUntilFinished) {

      }

      // Clears the shared price before leaving. NEW_TASK with CLEAR_TASK finishes every activity
      // in the task and starts MainActivity as its new root, so Back cannot return to the payment
      // screens.
      public void onFinish() {
        PaymentFragment.price = "";
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
      }

    }.start();
    setRetainInstance(true);
    return root;
  }

  /**
   * Adds each cart line's parsed unit price times its count to price. For example, lines ("20", 2)
   * and ("15", 1) add 40 + 15 = 55. A price string that is not an integer throws
   * NumberFormatException, and an empty cart adds nothing.
   */
  public void fetchCartInfo() {
    for (int i = 0; i < CartActivity.shopProductsList.size(); i++) {
      price = price + (Integer.parseInt(CartActivity.shopProductsList.get(i).getPrice())
          * CartActivity.shopProductsList.get(i).getProductCount());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    timer.cancel();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(CalligraphyContextWrapper.wrap(context));
  }

  /**
   * Performs the same task-clearing restart as the timer, but does not reset
   * PaymentFragment.price.
   */
  @OnClick(R.id.continueBtn)
  public void toMain() {

    Intent in = new Intent(getContext(), MainActivity.class);
    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(in);

  }
}
