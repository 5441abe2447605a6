/*
 * Translates category codes "0" to "3": transfer gives a Chinese label and transfer2Org gives a
 * numeric string, and any other code falls to the "3" result.
 */
package com.selbelor.modules.supplier.util;

public class ClassifyUtils {
    public static String transfer(String code){
        // A null code throws NullPointerException, because a switch on a String calls its
        // hashCode.
        switch (code){
            case "0":
                return "采购";
            case "1":
                return "外包";
            case "2":
                return "工程";
            case "3":
            default:
                return "其他";
        }
    }
    public static String transfer2Org(String code){
        switch (code){
            case "0":
                return "1";
            case "1":
                return "2";
            case "2":
                return "3";
            case "3":
            default:
                return "4";
        }
    }
}
