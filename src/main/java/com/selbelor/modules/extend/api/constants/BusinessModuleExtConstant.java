/*
 * Declares one shared string constant, "purchaseMallOrder", for business-module lookups.
 */
package com.selbelor.modules.extend.api.constants;

public interface BusinessModuleExtConstant {

    public static final String PURCHASE_MALL_ORDER = "purchaseMallOrder";
}
