/*
 * Holds the one code string that names the sale delivery plan serial number.
 */
package com.selbelor.modules.extend.api.constant;

public class DeliveryPlanSerialNumber {

    /**
     * 销售发货计划流水号Code
     */
    public static final String SALE_DELIVERY_SERIAL_NUMBER = "saleDeliverPlanSerialNumber";
}
