/*
 * Holds the string keys that IntegratedDocumentEnum stores as each entry's value. The enum's
 * value-based lookups compare callers' strings against these exact texts, so editing one changes
 * which entry a lookup finds.
 */
package com.selbelor.modules.integrated.constant;

/**
 * @Description: 集成单证业务类型的value值
 */
public interface IntegratedDocumentConstant {

    // value值
    String REQUEST_HEAD_ID = "requestHeadId";
    String INQUERY_HEAD_ID = "inqueryHeadId";
    String EBIDDING_HEAD_ID = "ebiddingHeadId";
    String BIDDING_HEAD_ID = "biddingHeadId";
    String CONTRACT_HEAD_ID = "contractHeadId";
    String ORDER_HEAD_ID = "orderHeadId";
    String DELIVERY_NOTICE_ID = "deliveryNoticeId";
    String SALE_DELIVERY_HEAD_ID = "saleDeliveryHeadId";

    String PURCHASE_DELIVERY_HEAD_ID = "purchaseDeliveryHeadId";
    String REFUNDS_DELIVERY_HEAD_ID = "refundsDeliveryHeadId";
    String VOUCHER_HEAD_ID = "voucherHeadId";
    /**
     * The constant name is spelled RECONCILATION while its value is reconciliationId. Lookups
     * compare against the value string.
     */
    String RECONCILATION_ID = "reconciliationId";
    String ADD_COST_ID = "addCostId";
    String DEDUCT_COST_ID = "deductCostId";
    String INVOICE_ID = "invoiceId";
    String PAYMENT_APPLY_HEAD_ID = "paymentApplyHeadId";

}
