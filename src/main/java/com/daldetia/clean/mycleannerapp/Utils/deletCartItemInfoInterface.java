/*
 * Single-method callback passing an int cart id to the implementer's onDelet.
 */
package com.daldetia.clean.mycleannerapp.Utils;

public interface deletCartItemInfoInterface {
    public void onDelet(int cartId);
}
