/*
 * Single-method callback through which a caller hands a title String to its implementer.
 */
package com.daldetia.clean.mycleannerapp.Utils;

public interface ToolbarTitleInterface {

    public void  setTitle(String title);
}
