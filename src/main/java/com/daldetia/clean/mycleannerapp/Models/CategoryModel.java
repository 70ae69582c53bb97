/*
 * Gson fills the four fields from id, name_ar, name_en and image; Serializable lets it travel in
 * an Intent or Bundle. Screens show getNameEn for language "en", else getNameAr, and send getId.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("image")
    @Expose
    private String image;

    public int getId() {
        return id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getImage() {
        return image;
    }

}
