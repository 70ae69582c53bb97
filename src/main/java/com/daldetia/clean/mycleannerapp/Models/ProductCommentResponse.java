/*
 * Holds one comment as parsed from JSON: its numeric id, which reads 0 when absent, and its text,
 * which reads null.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCommentResponse {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("comment")
    @Expose
    private String comment;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

}
