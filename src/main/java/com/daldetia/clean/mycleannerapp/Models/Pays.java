/*
 * Wraps the product of one entry in an order's pays list; Serializable like the ShopProducts it
 * holds.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pays implements Serializable {

    @SerializedName("product")
    @Expose
    private ShopProducts product;

    public ShopProducts getProduct() {
        return product;
    }

}
