/*
 * Holds the advertising unit ID as a public static, non-final string.
 */
package com.telrora.pianolullabies.utils;

public class Constants {
    public static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
