/*
 * Fixed registry of linkable document types. Each constant pairs a key, such as "orderHeadId",
 * with a Chinese label, a front-end list route and a backend queryById path. The three static
 * lookups turn a key into one of these fields. Each lookup scans every constant in declaration
 * order and returns the first match, or null when no key matches.
 */
package com.selbelor.modules.extend.api.enumerate;

import lombok.Getter;

/**
 * Lombok generates getValue, getDesc, getUrl and getApiPath, which the static lookups below call.
 */
@Getter
public enum IntegratedDocumentApiEnum {

    REQUEST_HEAD_ID("requestHeadId","采购申请", "/srm/demand/PurchaseRequestHeadList", "/demand/purchaseRequestHead/queryById"),
    INQUERY_HEAD_ID("inqueryHeadId","询价单", "/srm/enquiry/purchase/PurchaseEnquiryList", "/enquiry/purchaseEnquiryHead/queryById"),
    EBIDDING_HEAD_ID("ebiddingHeadId","竞价单", "/srm/ebidding/EbiddingBuyHeadList", "/ebidding/purchaseEbiddingHead/queryById"),
    BIDDING_HEAD_ID("biddingHeadId","招标单", "/srm/bidding/purchase/PurchaseBiddingHeadList", "/bidding/purchaseBiddingHead/queryById"),
    CONTRACT_HEAD_ID("contractHeadId","采购合同", "/srm/contract/purchase/PurchaseContractHeadList",	"/contract/purchaseContractHead/queryById"),
    ORDER_HEAD_ID("orderHeadId","采购订单", "/srm/order/purchase/PurchaseOrderHeadList",	"/order/purchaseOrderHead/queryById"),
    DELIVERY_NOTICE_ID("deliveryNoticeId","送货通知", "/srm/delivery/PurchaseDeliveryNoticeByOrderList",	"/delivery/purchaseDeliveryNoticeOrderHead/queryById"),
    /**
     * Both paths are empty here, so getUrl and getApiPath return "" for "saleDeliveryHeadId"
     * rather than null. A null check alone will not catch this row.
     */
    SALE_DELIVERY_HEAD_ID("saleDeliveryHeadId","发货单", "",	""),
    PURCHASE_DELIVERY_HEAD_ID("purchaseDeliveryHeadId","收货单", "/srm/delivery/purchase/PurchaseDeliveryHeadList",	"/delivery/purchaseDeliveryHead/queryById"),
    REFUNDS_DELIVERY_HEAD_ID("refundsDeliveryHeadId","退货通知单", "/srm/delivery/purchase/PurchaseRefundsDeliveryHeadList",	"/delivery/purchaseRefundsDeliveryHead/queryById"),
    VOUCHER_HEAD_ID("voucherHeadId","凭证单", "/srm/delivery/voucher/VoucherHeadList",	"/delivery/purchaseVoucherHead/queryById"),
    RECONCILATION_ID("reconciliationId","采购对账", "/srm/reconciliation/purchase/PurchaseReconciliationList",	"/reconciliation/purchaseReconciliation/queryById"),
    ADD_COST_ID("addCostId","采购附加费", "/srm/finance/purchase/PurchaseAddCostList",	"/finance/purchaseAddCost/queryById"),
    DEDUCT_COST_ID("deductCostId","采购扣款单", "/srm/finance/purchase/PurchaseDeductCostList",	"/finance/purchaseDeductCost/queryById"),
    /**
     * Only the apiPath is empty for invoices, so getApiPath("invoiceId") returns "".
     */
    INVOICE_ID("invoiceId","采购发票", "/srm/finance/purchase/PurchaseInvoiceList",	""),
    PAYMENT_APPLY_HEAD_ID("paymentApplyHeadId","付款申请单", "/srm/finance/purchase/PurchasePaymentApplyList",	"/finance/purchasePaymentApplyHead/queryById");

    /**
     * This is the lookup key. Matching is exact and case-sensitive.
     */
    private final String value;

    private final String desc;

    /**
     * A front-end route ending in a list view, for example
     * "/srm/order/purchase/PurchaseOrderHeadList".
     */
    private final String url;

    /**
     * A backend path ending in queryById, for example "/order/purchaseOrderHead/queryById".
     */
    private final String apiPath;

    IntegratedDocumentApiEnum(String value, String desc, String url, String apiPath){
        this.value = value;
        this.desc = desc;
        this.url = url;
        this.apiPath = apiPath;
    }

    /**
     * The key is the receiver of equals, so a null argument throws NullPointerException instead of
     * returning null. For example, getDesc("invoiceId") returns "采购发票".
     */
    public static String getDesc(String value){
        for (IntegratedDocumentApiEnum enums : values()){
            if (value.equals(enums.getValue())){
                return enums.getDesc();
            }
        }
        return null;
    }

    public static String getUrl(String value){
        for (IntegratedDocumentApiEnum enums : values()){
            if (value.equals(enums.getValue())){
                return enums.getUrl();
            }
        }
        return null;
    }

    /**
     * getApiPath("orderHeadId") walks the constants until ORDER_HEAD_ID and returns
     * "/order/purchaseOrderHead/queryById". An unknown key returns null.
     */
    public static String getApiPath(String value){
        for (IntegratedDocumentApiEnum enums : values()){
            if (value.equals(enums.getValue())){
                return enums.getApiPath();
            }
        }
        return null;
    }

}
