/*
 * Defines shared string constants for the mcd module: two type keys and collect state codes kept
 * as digit strings, running 0 to 4, plus 9 for invalid.
 */
package com.selbelor.modules.mcd.constatns;

public class McdConstant {

    public static final String BUSINESS_TYPE = "mcdcollect";
    public static final String COLLECT_CODE_TYPE = "mcdcollectNumber";

    public static final String COLLECT_STATE_NEW = "0";
    public static final String COLLECT_STATE_PUBLISH = "1";
    public static final String COLLECT_STATE_SUBMIT = "2";
    public static final String COLLECT_STATE_CONFIRM = "3";
    public static final String COLLECT_STATE_REFUESD = "4";
    public static final String COLLECT_STATE_INVALID = "9";

}
