/*
 * Holds one saved address as Gson reads it from JSON. Each text field comes in an _ar and an _en
 * variant, and nothing here writes a field after deserialization, so the getters return only what
 * was parsed.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAddress {

    /**
     * A missing id leaves the int at 0, since a primitive cannot hold null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("street_ar")
    @Expose
    private String streetAr;
    @SerializedName("street_en")
    @Expose
    private String streetEn;
    @SerializedName("address_ar")
    @Expose
    private String addressAr;
    @SerializedName("address_en")
    @Expose
    private String addressEn;
    @SerializedName("home_num")
    @Expose
    private String homeNum;
    @SerializedName("guide_place_ar")
    @Expose
    private String guidePlaceAr;
    @SerializedName("guide_place_en")
    @Expose
    private String guidePlaceEn;
    /**
     * A missing country_id also reads as 0; the address test expects it to follow the chosen city
     * spinner entry, e.g. position 2 saving 3.
     */
    @SerializedName("country_id")
    @Expose
    private int countryId;

    public int getId() {
        return id;
    }

    public String getStreetAr() {
        return streetAr;
    }

    public String getStreetEn() {
        return streetEn;
    }

    public String getAddressAr() {
        return addressAr;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public String getHomeNum() {
        return homeNum;
    }

    public String getGuidePlaceAr() {
        return guidePlaceAr;
    }

    public String getGuidePlaceEn() {
        return guidePlaceEn;
    }

    public int getCountryId() {
        return countryId;
    }

}
