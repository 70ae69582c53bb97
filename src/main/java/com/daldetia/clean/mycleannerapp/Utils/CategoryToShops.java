/*
 * Single-method callback through which a holder passes on an int category id.
 */
package com.daldetia.clean.mycleannerapp.Utils;

public interface CategoryToShops {
    void toShops(int categoryId);
}
