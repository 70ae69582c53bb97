/*
 * An empty class that declares no members and implements no interface.
 */
package com.daldetia.clean.mycleannerapp.Utils;

public class AscendingComparator {
}
