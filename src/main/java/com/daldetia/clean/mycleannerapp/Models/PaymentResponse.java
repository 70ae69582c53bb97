/*
 * Adds nothing to BaseResponse; it is only a separate type name.
 */
package com.daldetia.clean.mycleannerapp.Models;

public class PaymentResponse extends BaseResponse {
}
