/*
 * Holds one shared string constant that serves as a cancellation flag.
 */
package com.selbelor.modules.extend.api.constant;

public class SharedConstant {

    /**
     * 取消标识X
     */
    public static final String CANCELLATION = "X";
}
