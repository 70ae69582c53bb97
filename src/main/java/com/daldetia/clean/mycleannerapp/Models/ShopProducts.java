/*
 * One product as Gson builds it from JSON, with _ar/_en name and body text plus price, image,
 * phone, coupon and date strings. It is Serializable, which lets it sit inside Pays and
 * OrdersResponse, and every field except productCount is read-only after parsing.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopProducts implements Serializable {

    /**
     * A boxed Integer, so a missing id stays null; unboxing it into an int would then throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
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
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Here shipping is an int, while OrdersResponse keeps its own shipping as a String.
     */
    @SerializedName("shipping")
    @Expose
    private int shipping;
    @SerializedName("coupon")
    @Expose
    private String coupon;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * product_count reads 0 when absent; it is the only field with a setter, so code can change it
     * after parsing.
     */
    @SerializedName("product_count")
    @Expose
    private int productCount;

    public Integer getId() {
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

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public int getShipping() {
        return shipping;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDate() {
        return date;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

}
