/*
 * A distinct type name over CategoryModel that declares nothing of its own.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class NewSubCategoryModel extends CategoryModel {
}
