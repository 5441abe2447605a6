/*
 * Catalogs chat session record types. Each constant pairs a business-document code with a handler
 * name, a group-chat flag, a Chinese description and an i18n key. Callers resolve a stored code to
 * its constant through getImRecordTypeEnum and then read its attributes through the getters. The
 * constants are immutable, so they can be shared freely.
 */
package com.selbelor.modules.im.enumerate;

/**
 * 聊天会话类型枚举
 */
public enum ImRecordTypeEnum {

    /**
     * The purchase and sale sides of a document mostly share one handler name; for example,
     * PurchaseOrder and SaleOrder both map to imPurchaseOrderHandler.
     */
    PURCHASE_ORDER("PurchaseOrder", "imPurchaseOrderHandler", false, "采购订单", "i18n_menu_nRIt_446776b9"),
    SALE_ORDER("SaleOrder", "imPurchaseOrderHandler", false, "销售订单","i18n_menu_XlIt_450c48a1"),
    PURCHASE_DELIVERY_HEAD("PurchaseDeliveryHead", "imPurchaseDeliveryHandler", false, "采购到货", "i18n_field_nRuS_4460bbbd"),
    SALE_DELIVERY_HEAD("SaleDeliveryHead", "imPurchaseDeliveryHandler", false, "销售发货", "i18n_field_XlhS_4505c024"),
    PURCHASE_ENQUIRY("PurchaseEnquiry", "imPurchaseEnquiryHandler", true, "询价管理", "i18n_menu_huRv_40ce2a9a"),
    SALE_ENQUIRY("SaleEnquiry", "imPurchaseEnquiryHandler", false, "报价管理","i18n_menu_suRv_2e0f38f7"),
    PURCHASE_BIDDING("PurchaseBidding", "pmPurchaseBiddingHandler", true, "招标", "i18n_menu_YB_c608c"),
    SALE_BIDDING("SaleBidding", "imSaleBiddingHandler", false, "投标", "i18n_field_eB_c5812"),
    EBIDDING_BUY("EbiddingBuy", "imEbiddingBuyHandler", true, "竞价管理", "i18n_menu_OuRv_39120a1e"),
    SALE_EBIDDING_BUY("SaleEbiddingBuy", "imEbiddingBuyHandler", false, "竞价报价","i18n_menu_Ousu_390ede8b"),
    PURCHASE_DEDUCT_COST("PurchaseDeductCost", "imPurchaseDeductCostHandler", false, "采购扣款单", "i18n_menu_nRVVt_47efc374"),
    SALE_DEDUCT_COST("SaleDeductCost", "imPurchaseDeductCostHandler", false, "销售扣款单","i18n_menu_XlVVt_5be52e8c"),
    PURCHASE_PAYMENT_APPLY("PurchasePaymentApply", "imPurchasePaymentApplyHandler", false, "采购付款申请","i18n_menu_nRBVUV_ad2b1450"),
    SALE_PAYMENT_APPLY("SalePaymentApply", "imPurchasePaymentApplyHandler", false, "销售付款申请","i18n_menu_XlBVUV_17e30c38"),
    PURCHASE_ADVANCE_PAYMENT_APPLY("PurchaseAdvancePaymentApply", "imPurchaseAdvancePaymentApplyHandler", false, "采购预付款申请", "i18n_menu_nRUBVUV_f952b108"),
    SALE_ADVANCE_PAYMENT_APPLY("SaleAdvancePaymentApply", "imPurchaseAdvancePaymentApplyHandler", false, "销售预付款申请","i18n_menu_XlUBVUV_e599b620"),
    PURCHASE_REFUNDS_DELIVERY("PurchaseRefundsDelivery", "imPurchaseRefundsDeliveryHandler", false, "退货通知", "i18n_menu_YSeR_43993a72"),
    /**
     * Some purchase/sale pairs share both description and i18n key (refunds, delivery notice,
     * barcode), so neither attribute identifies a single constant.
     */
    SALE_REFUNDS_DELIVERY("SaleRefundsDelivery", "imPurchaseRefundsDeliveryHandler", false, "退货通知","i18n_menu_YSeR_43993a72"),
    PURCHASE_DELIVERY("PurchaseDelivery", "imPurchaseDeliveryHeadHandler", false, "收货管理", "i18n_menu_lSRv_302352f6"),
    SALE_DELIVERY("SaleDelivery", "imPurchaseDeliveryHeadHandler", false, "发货管理","i18n_menu_hSRv_283b1a7b"),
    PURCHASE_DELIVERY_NOTICE_BY_ORDER("PurchaseDeliveryNoticeByOrder", "imPurchaseDeliveryNoticeByOrderHandler", false, "送货通知", "i18n_field_dSeR_4399aed1"),
    SALE_DELIVERY_NOTICE_BY_ORDER("SaleDeliveryNoticeByOrder", "imPurchaseDeliveryNoticeByOrderHandler", false, "送货通知", "i18n_field_dSeR_4399aed1"),
    PURCHASE_BARCODE_INFO("PurchaseBarcodeInfo", "imPurchaseBarcodeInfoHeadHandler", true, "条码单管理", "i18n_menu_TotRv_e8a109da"),
    SALE_BARCODE_INFO("SaleBarcodeInfo", "imPurchaseBarcodeInfoHeadHandler", false, "条码单管理", "i18n_menu_TotRv_e8a109da"),
    PURCHASE_RECONCILIATION("PurchaseReconciliation", "imPurchaseReconciliationHandler", false,"采购对账管理", "i18n_menu_nRIeRv_b3a2ded8"),
    SALE_RECONCILIATION("SaleReconciliation", "imPurchaseReconciliationHandler",false,"销售对账管理", "i18n_menu_XlIeRv_1e5ad6c0");

    /**
     * Lookup code matched by getImRecordTypeEnum; every constant supplies a distinct, non-null
     * one.
     */
    private final String value;
    /**
     * Handler name for this type; it is not unique, because paired types reuse it.
     */
    private final String serverName;

    /**
     * Only PurchaseEnquiry, PurchaseBidding, EbiddingBuy and PurchaseBarcodeInfo set this to true;
     * all sale-side types are false.
     */
    private final boolean groupChat;

    private final String desc;

    /**
     * 国际化标识
     */
    private final String i18nKey;

    ImRecordTypeEnum(String value, String serverName, boolean groupChat, String desc, String i18nKey) {
        this.value = value;
        this.serverName = serverName;
        this.groupChat = groupChat;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    /**
     * Scans values() linearly with case-sensitive String.equals. "SaleOrder" returns SALE_ORDER,
     * while "saleorder", an unknown code or null returns null, so callers must null-check the
     * result. A null argument does not throw, because the non-null constant value is the receiver
     * of equals.
     */
    public static ImRecordTypeEnum getImRecordTypeEnum(String value) {
        for (ImRecordTypeEnum typeEnum : ImRecordTypeEnum.values()) {
            if (typeEnum.getValue().equals(value)) {
                return typeEnum;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getServerName() {
        return serverName;
    }

    public boolean isGroupChat() {
        return groupChat;
    }

    public String getDesc() {
        return desc;
    }

    public String getI18nKey() {
        return i18nKey;
    }
}
