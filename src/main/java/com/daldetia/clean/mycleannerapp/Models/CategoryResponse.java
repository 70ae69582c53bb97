/*
 * Same fields as CategoryModel; the category list that AddProductFragment loads uses it.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class CategoryResponse extends CategoryModel {
}
