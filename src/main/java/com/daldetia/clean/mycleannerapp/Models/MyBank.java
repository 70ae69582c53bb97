/*
 * Gson target for a bank entry: a numeric id plus the name in _ar and _en variants, read-only
 * after parsing.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyBank {

    /**
     * Primitive int, so an absent id parses as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("bank_name_ar")
    @Expose
    private String bankNameAr;
    @SerializedName("bank_name_en")
    @Expose
    private String bankNameEn;

    public int getId() {
        return id;
    }

    public String getBankNameAr() {
        return bankNameAr;
    }

    public String getBankNameEn() {
        return bankNameEn;
    }

}
