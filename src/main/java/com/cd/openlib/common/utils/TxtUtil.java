package com.cd.openlib.common.utils;

public class TxtUtil {

    /**
     * A mainland China mobile number: 11 digits starting with 13-19.
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
