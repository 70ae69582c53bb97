/*
 * Carries one notification message as parsed from JSON, in message_ar and message_en variants;
 * either getter returns null when its key is missing.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("message_ar")
    @Expose
    private String messageAr;
    @SerializedName("message_en")
    @Expose
    private String messageEn;

    public String getMessageAr() {
        return messageAr;
    }

    public String getMessageEn() {
        return messageEn;
    }

}
