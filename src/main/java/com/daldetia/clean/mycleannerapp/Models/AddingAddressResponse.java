/*
 * Adds nothing to BaseResponse; only its status string is read from the answer.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class AddingAddressResponse extends BaseResponse {
}
