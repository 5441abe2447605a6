/*
 * Holds string keys for the add and subtract operations, plus one code literal.
 */
package com.selbelor.modules.extend.api.constant;

public class SymbolConstant {

    /**
     * 加法
     */
    public static final String ADD = "add";

    /**
     * 减法
     */
    public static final String SUBTRACT = "subtract";

    /**
     * Holds the literal code ZFER as a shared string constant.
     */
    public static final String ZFER = "ZFER";

}
