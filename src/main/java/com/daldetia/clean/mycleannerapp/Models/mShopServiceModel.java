/*
 * One service offer as Gson reads it from JSON: _ar/_en name and body, price, phone, coupon and
 * date strings, a shop category id, and three nested CategoryModel objects. It is Serializable,
 * and productCount is its only field with a setter, so it alone can change after parsing.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class mShopServiceModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("body_ar")
    @Expose
    private String bodyAr;
    @SerializedName("body_en")
    @Expose
    private String bodyEn;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("coupon")
    @Expose
    private String coupon;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A plain int id; the related category levels below arrive as whole nested objects instead.
     */
    @SerializedName("shopcategory_id")
    @Expose
    private int shopcategoryId;
    /**
     * subcategory, subsubcategory and carkind are all typed as the base CategoryModel, not the
     * subclasses that extend it, and any of them is null when its key is missing.
     */
    @SerializedName("subcategory")
    @Expose
    private CategoryModel subcategory;
    @SerializedName("subsubcategory")
    @Expose
    private CategoryModel subsubcategory;
    @SerializedName("carkind")
    @Expose
    private CategoryModel carkind;
    /**
     * Reads 0 when absent, and setProductCount overwrites it in place.
     */
    @SerializedName("product_count")
    @Expose
    private int productCount;

    public int getId() {
        return id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getBodyAr() {
        return bodyAr;
    }

    public String getBodyEn() {
        return bodyEn;
    }

    public String getPrice() {
        return price;
    }

    public String getPhone() {
        return phone;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDate() {
        return date;
    }

    public int getShopcategoryId() {
        return shopcategoryId;
    }

    public CategoryModel getSubcategory() {
        return subcategory;
    }

    public CategoryModel getSubsubcategory() {
        return subsubcategory;
    }

    public CategoryModel getCarkind() {
        return carkind;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

}
