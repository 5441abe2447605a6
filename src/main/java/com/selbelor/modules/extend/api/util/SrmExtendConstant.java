/*
 * Holds shared string constants for the extend module and no instance state.
 */
package com.selbelor.modules.extend.api.util;

public class SrmExtendConstant {

    public static final String CP_SUPPLIER_NAME = "示例供应商";

    public static final String ENQUIRY_SOURCE_TYPE_ROUTE = "processRoute";
}
