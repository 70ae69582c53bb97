package com.daldetia.clean.mycleannerapp.Models;

/**
 * The registered user's profile: the same shape as StoreModel.
 */
public class UserSignUp extends StoreModel {
}
