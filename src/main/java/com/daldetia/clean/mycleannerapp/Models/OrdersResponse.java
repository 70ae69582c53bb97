/*
 * One order as Gson reads it: id, name, total price, date, time and shipping, plus the list of
 * Pays entries, each wrapping one product. It implements Serializable, and shipping is the only
 * field with a setter, so it is the one value code may change after parsing.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrdersResponse implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * total_price stays a String, so any arithmetic needs a parse first.
     */
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("shipping")
    @Expose
    private String shipping;
    /**
     * Null when the JSON has no pays key.
     */
    @SerializedName("pays")
    @Expose
    private List<Pays> pays = null;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public List<Pays> getPays() {
        return pays;
    }

}
