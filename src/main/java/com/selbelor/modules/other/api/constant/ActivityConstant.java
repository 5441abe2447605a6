/*
 * Lowercase string codes for activity actions; a value need not match its constant's name, as
 * FAILURE_BID holds "failure".
 */
package com.selbelor.modules.other.api.constant;

public interface ActivityConstant {

    String DELETE = "delete";

    String SAVE = "save";

    String SUBMIT = "submit";

    String REVOKE = "revoke";

    String REJECT = "reject";

    String STOP = "stop";

    String END = "end";

    String UPDATE = "update";

    String FAILURE_BID = "failure";

    String PRICE_COMPARE = "pricecompare";
}
