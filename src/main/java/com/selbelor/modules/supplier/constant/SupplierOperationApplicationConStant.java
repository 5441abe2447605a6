/*
 * Holds the two status code strings, "0" and "1", for supplier operation applications.
 */
package com.selbelor.modules.supplier.constant;

public class SupplierOperationApplicationConStant {
    // 新建
    public static final String NEW = "0";
    //完成
    public static final String OVER = "1";
}
