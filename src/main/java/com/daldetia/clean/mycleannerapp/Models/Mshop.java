/*
 * Gson model that pairs the list of mShopServiceModel entries under the JSON key product with an
 * integer shipping value read from the same object.
 */
package com.daldetia.clean.mycleannerapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mshop {

    /**
     * Stays null rather than empty when the JSON has no product key, so check before iterating;
     * shipping is a boxed Integer and may likewise be null.
     */
    @SerializedName("product")
    @Expose
    private List<mShopServiceModel> product = null;
    @SerializedName("shipping")
    @Expose
    private Integer shipping;

    public List<mShopServiceModel> getProduct() {
        return product;
    }

    public void setProduct(List<mShopServiceModel> product) {
        this.product = product;
    }

    public Integer getShipping() {
        return shipping;
    }

    public void setShipping(Integer shipping) {
        this.shipping = shipping;
    }

}
