/*
 * Adds nothing to CategoryModel; only the type name differs from it.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class NewCarKindCategoryModel extends CategoryModel {
}
