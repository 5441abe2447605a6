/*
 * Shared string flags: a Y marker and the digits 0 and 1 held as text.
 */
package com.selbelor.modules.extend.api.common.constant;

public interface ExtendConstant {
    /**
     * 是
     */
    String Y = "Y";

    /**
     * 数值 0
     */
    String NUM_0 = "0";

    /**
     * 数值 1
     */
    String NUM_1 = "1";
}
