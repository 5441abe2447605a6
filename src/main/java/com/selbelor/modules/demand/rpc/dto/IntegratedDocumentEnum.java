/*
 * Maps each purchasing document type to a camel-case key string and a Chinese display label, and
 * can turn a key back into its label by scanning every constant in declaration order.
 */
package com.selbelor.modules.demand.rpc.dto;

public enum IntegratedDocumentEnum {

    //采购申请
    REQUEST_HEAD_ID("requestHeadId","采购申请"),
    //询价单
    INQUERY_HEAD_ID("inqueryHeadId","询价单"),
    //竞价单
    EBIDDING_HEAD_ID("ebiddingHeadId","竞价单"),
    //招标单
    BIDDING_HEAD_ID("biddingHeadId","招标单"),
    //采购合同
    CONTRACT_HEAD_ID("contractHeadId","采购合同"),
    //采购订单
    ORDER_HEAD_ID("orderHeadId","采购订单"),
    //送货通知单
    DELIVERY_NOTICE_ID("deliveryNoticeId","送货通知单"),
    //发货单
    SALE_DELIVERY_HEAD_ID("saleDeliveryHeadId","发货单"),
    //收货单
    PURCHASE_DELIVERY_HEAD_ID("purchaseDeliveryHeadId","收货单"),
    //退货通知单
    REFUNDS_DELIVERY_HEAD_ID("refundsDeliveryHeadId","退货通知单"),
    //凭证单
    VOUCHER_HEAD_ID("voucherHeadId","凭证单"),
    //采购对账
    RECONCILATION_ID("reconciliationId","采购对账"),
    //采购附加费
    ADD_COST_ID("addCostId","采购附加费"),
    //采购扣款单
    DEDUCT_COST_ID("deductCostId","采购扣款单"),
    //采购发票
    INVOICE_ID("invoiceId","采购发票"),
    //付款申请单
    PAYMENT_APPLY_HEAD_ID("paymentApplyHeadId", "付款申请单");

    /**
     * Key string compared by the static getDesc lookup; all sixteen constants carry distinct keys,
     * so at most one can match.
     */
    private final String value;
    private final String desc;

    IntegratedDocumentEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear search over values(); for example "orderHeadId" yields 采购订单. The argument is the
     * receiver of equals, so a null key throws NullPointerException, while a key in different case
     * or not listed falls through.
     */
    public static String getDesc(String value) {
        for (IntegratedDocumentEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        // Reached when no key matches, so callers must handle a null label.
        return null;
    }
}
