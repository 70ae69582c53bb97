/*
 * Holds the comments array of a response as CommentModel items; null rather than empty when the
 * key is absent.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreCommentResponse {

    @SerializedName("comments")
    @Expose
    private List<CommentModel> comments = null;

    public List<CommentModel> getComments() {
        return comments;
    }

}
