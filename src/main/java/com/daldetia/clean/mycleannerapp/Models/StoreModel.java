/*
 * A user or store account as Gson reads it from JSON: identity and contact fields, location as lat
 * and lng strings, the api_token, _ar/_en text for about, hours and address, and several numeric
 * fields. LoginResponseModel and ShopsModel nest it, and UserSignUp reuses its shape by extending
 * it. Nothing here writes a field, so an instance only changes through deserialization.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreModel {

    /**
     * Primitive ints such as id, access, tlb, country_id, shipping and best read 0 when the JSON
     * leaves them out, so 0 cannot be told apart from absent.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The JSON key is shop_phone; its getter keeps that underscore form, getShop_phone, unlike the
     * other getters.
     */
    @SerializedName("shop_phone")
    @Expose
    private String shopPhone;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("access")
    @Expose
    private int access;
    @SerializedName("tlb")
    @Expose
    private int tlb;
    @SerializedName("country_id")
    @Expose
    private int countryId;
    /**
     * lat and lng are strings, so any map or distance use needs a numeric parse, which throws on
     * null or malformed text.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    /**
     * This api_token is the value the account tests expect the session to store after a login or
     * sign-up.
     */
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("about_ar")
    @Expose
    private String aboutAr;
    @SerializedName("about_en")
    @Expose
    private String aboutEn;
    @SerializedName("all_week_ar")
    @Expose
    private String allWeekAr;
    @SerializedName("all_week_en")
    @Expose
    private String allWeekEn;
    @SerializedName("friday_ar")
    @Expose
    private String fridayAr;
    @SerializedName("friday_en")
    @Expose
    private String fridayEn;
    @SerializedName("address_ar")
    @Expose
    private String addressAr;
    @SerializedName("address_en")
    @Expose
    private String addressEn;
    @SerializedName("shipping")
    @Expose
    private int shipping;
    @SerializedName("best")
    @Expose
    private int best;
    /**
     * rate is a String here, unlike the Integer rating in MyRate.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getShop_phone() {
        return shopPhone;
    }

    public String getImage() {
        return image;
    }

    public int getAccess() {
        return access;
    }

    public int getTlb() {
        return tlb;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getWebsite() {
        return website;
    }

    public String getAboutAr() {
        return aboutAr;
    }

    public String getAboutEn() {
        return aboutEn;
    }

    public String getAllWeekAr() {
        return allWeekAr;
    }

    public String getAllWeekEn() {
        return allWeekEn;
    }

    public String getFridayAr() {
        return fridayAr;
    }

    public String getFridayEn() {
        return fridayEn;
    }

    public String getAddressAr() {
        return addressAr;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public int getShipping() {
        return shipping;
    }

    public int getBest() {
        return best;
    }

    public String getRate() {
        return rate;
    }

}
