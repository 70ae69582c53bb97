/*
 * Single-method callback that hands an implementing listener an int switchKey.
 */
package com.daldetia.clean.mycleannerapp.Utils;

public interface ProfileEditSwitchInterface {

    public void sendProfileOrEditProfile(int switchKey);
}
