/*
 * Single-method callback passing one time value, as a String, to its implementer.
 */
package com.daldetia.clean.mycleannerapp.Utils;

public interface TimeInterface {

    public void sendTime(String time);
}
