/*
 * Same shape as CategoryModel, with no added fields or behaviour.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class NewSUBsubModel extends CategoryModel {
}
