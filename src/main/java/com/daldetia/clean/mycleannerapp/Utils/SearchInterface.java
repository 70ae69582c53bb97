/*
 * Single-method callback delivering a list of ShopsModel results to its implementer.
 */
package com.daldetia.clean.mycleannerapp.Utils;

import com.daldetia.clean.mycleannerapp.Models.ShopsModel;

import java.util.List;

public interface SearchInterface {

    public void onSearch(List<ShopsModel> searchList);
}
