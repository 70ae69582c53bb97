/*
 * Gson fills the list from the JSON "addresses" array; it stays null when that key is missing.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressesResponse {

    @SerializedName("addresses")
    @Expose
    private List<MyAddress> addresses = null;

    public List<MyAddress> getAddresses() {
        return addresses;
    }

}
