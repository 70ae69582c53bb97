/*
 * A distinct type over CategoryModel that declares no members of its own.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class SubcategoryModel extends CategoryModel {
}
