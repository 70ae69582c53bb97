package com.daldetia.clean.mycleannerapp.Models;

/**
 * The profile that profile/edit answers with: StoreModel's shape, its names read as name_ar and
 * name_en.
 */
public class EditeProfileResponse extends StoreModel {

    public String getName_ar() {
        return getNameAr();
    }

    public String getName_en() {
        return getNameEn();
    }

}
