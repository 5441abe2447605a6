/*
 * Holds string constants for OA-to-SRM calls, here the purchase-request push.
 */
package com.selbelor.modules.extend.srmInterface.constants;

public class OaCallSrmConstant {

    /**
     * OA推送SRM采购申请单
     */
    public static final String OA_PUSH_PURCHASE_REQUEST = "oaPushPurchaseRequest";
}
