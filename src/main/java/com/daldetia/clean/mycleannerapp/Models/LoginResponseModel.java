/*
 * Gson maps a response body with a message string and a data object into this holder; the data
 * part is parsed as a StoreModel.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private StoreModel data;

    public String getMessage() {
        return message;
    }

    public StoreModel getData() {
        return data;
    }

}
