/*
 * Holds only the server's "status" text; AddProductFragment treats exactly "success" as done.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

}
