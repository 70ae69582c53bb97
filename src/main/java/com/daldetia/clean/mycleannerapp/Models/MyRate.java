/*
 * Reads a single rating from JSON; the boxed Integer is null, not 0, when the key is absent.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRate {

    @SerializedName("rating")
    @Expose
    private Integer rating;

    public Integer getRating() {
        return rating;
    }

}
