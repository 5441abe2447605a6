/*
 * Business type codes held as decimal strings "1" to "16", one distinct code per constant.
 */
package com.selbelor.modules.other.api.constant;

/**   
 * @Description: 业务类型
 */
public interface BusinessTypeConstant {

    String PURCHASE_PROJECT_INITIATION = "1";
    String PURCHASE_PROJECT_INITIATION_CHANGE = "2";
    String PURCHASE_REQUIREMENT = "3";
    String PURCHASE_ORDER = "4";
    String ACCEPTANCE = "5";
    String CONTRACT = "6";
    String PROJECT_BID = "7";
    String PROJECT_BID_BIDDING = "8";
    String CONTRACT_CHANGE = "9";
    /**
     * Codes are strings, so compare them with equals, not numerically; as text "10" sorts before
     * "2".
     */
    String CONTRACT_BATCH = "10";
    String PAYMENT = "11";
    String MATERIAL_SYNC = "12";
    String BIDDING_SUPPLIER = "13";
    String BIDDING_BAIL = "14";
    String BIDDING_BAIL_REFUND = "15";
    String PURCHASE_ENQUIRY = "16";
}
