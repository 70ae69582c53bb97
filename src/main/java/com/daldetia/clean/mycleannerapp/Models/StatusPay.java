/*
 * Wraps a single pay object, parsed with the same OrdersResponse shape as an order.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusPay {

    @SerializedName("pay")
    @Expose
    private OrdersResponse pay;

    public OrdersResponse getPay() {
        return pay;
    }

}
