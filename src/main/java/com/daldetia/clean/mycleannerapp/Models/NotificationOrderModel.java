/*
 * An empty class that declares no fields or methods of its own.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class NotificationOrderModel {
}
