/*
 * One comment as Gson reads it: the commenter as a StoreModel, the comment text, and a nested
 * MyRate object under "rate".
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentModel {

    @SerializedName("commenter")
    @Expose
    private StoreModel commenter;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("rate")
    @Expose
    private MyRate rate;

    public StoreModel getCommenter() {
        return commenter;
    }

    public String getComment() {
        return comment;
    }

    public MyRate getRate() {
        return rate;
    }

}
