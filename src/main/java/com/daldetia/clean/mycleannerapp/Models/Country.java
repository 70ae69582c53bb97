package com.daldetia.clean.mycleannerapp.Models;

/**
 * A city: a CategoryModel's id and names.
 */
public class Country extends CategoryModel {
}
