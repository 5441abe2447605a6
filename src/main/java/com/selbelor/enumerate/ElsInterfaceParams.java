package com.selbelor.enumerate;

/**
 * Parameters of the interface platform answers
 */
public class ElsInterfaceParams {

    /**
     * Code of a successful answer
     */
    public static final Integer SUCCESS_CODE = 200;

    /**
     * Holds constants only.
     */
    private ElsInterfaceParams() {
    }
}
