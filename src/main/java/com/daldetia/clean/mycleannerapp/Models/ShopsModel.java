/*
 * Pairs an entry id with a nested user object parsed as StoreModel; the user is null when the JSON
 * omits it.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopsModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user")
    @Expose
    private StoreModel user;

    public int getId() {
        return id;
    }

    public StoreModel getUser() {
        return user;
    }

}
