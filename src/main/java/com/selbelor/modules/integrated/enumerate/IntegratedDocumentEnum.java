/*
 * Catalogues each kind of integrated business document. Each entry ties a business type code and a
 * value key from IntegratedDocumentConstant to a description, an i18n key, a front-end detail
 * route and a backend query path. The static lookups scan values() in declaration order and return
 * one field of the matching entry, or null when none matches. One family keys on the value string,
 * such as "orderHeadId", and the ByType family keys on the business type, such as "order". Both
 * keys are distinct across all sixteen entries, so at most one entry can match.
 */
package com.selbelor.modules.integrated.enumerate;

import com.selbelor.modules.integrated.constant.IntegratedDocumentConstant;

/**
 * @Description: 业务类型枚举
 */
public enum IntegratedDocumentEnum {

    /**
     * 采购申请
     */
    REQUEST_HEAD_ID("purchaseRequest", IntegratedDocumentConstant.REQUEST_HEAD_ID, "采购申请", "i18n_menu_nRUV_4464f7ea",
            "/srm/demand/purchase/PurchaseRequestHeadDetail", "/demand/purchaseRequestHead/queryById"),
    /**
     * 询价
     */
    INQUERY_HEAD_ID("enquiry", IntegratedDocumentConstant.INQUERY_HEAD_ID, "询价单", "i18n_title_inquirySheet",
            "/srm/enquiry/enquiryHead/detail", "/enquiry/purchaseEnquiryHead/queryById"),
    /**
     * 竞价
     */
    EBIDDING_HEAD_ID("ebidding", IntegratedDocumentConstant.EBIDDING_HEAD_ID, "竞价单", "i18n_title_bidDocument",
            "/srm/enquiry/ebiddingHead/detail", "/ebidding/purchaseEbiddingHead/queryById"),
    /**
     * 招标
     */
    BIDDING_HEAD_ID("bidding", IntegratedDocumentConstant.BIDDING_HEAD_ID, "招标单", "i18n_title_tenderFrom",
            "/srm/enquiry/biddingHead/detail", "/bidding/purchaseBiddingHead/queryById"),
    /**
     * 采购合同
     */
    CONTRACT_HEAD_ID("contract", IntegratedDocumentConstant.CONTRACT_HEAD_ID, "采购合同", "i18n_dict_nRne_4460bbca",
            "/srm/contract/purchase/contractHead/detail", "/contract/purchaseContractHead/queryById"),
    /**
     * 采购订单
     */
    ORDER_HEAD_ID("order", IntegratedDocumentConstant.ORDER_HEAD_ID, "采购订单", "i18n_menu_nRIt_446776b9",
            "/srm/order/purchase/OrderHeadDetail", "/order/purchaseOrderHead/queryById"),
    /**
     * JIT送货通知
     */
    DELIVERY_NOTICE_ID("deliveryNotice", IntegratedDocumentConstant.DELIVERY_NOTICE_ID, "JIT送货通知", "i18n_menu_WWWdSeR_f584b46",
            "/srm/delivery/noticeByJIT/detail", "/delivery/purchaseDeliveryNotice/queryById"),
    /**
     * 发货单
     */
    SALE_DELIVERY_HEAD_ID("saleDelivery", IntegratedDocumentConstant.SALE_DELIVERY_HEAD_ID, "发货单", "i18n_title_inquirySheet",
            "", ""),
    /**
     * 收货单
     */
    PURCHASE_DELIVERY_HEAD_ID("delivery", IntegratedDocumentConstant.PURCHASE_DELIVERY_HEAD_ID, "收货单", "i18n_menu_lSRv_302352f6",
            "/srm/delivery/receiveManage/detail", "/delivery/purchaseDeliveryHead/queryById"),
    /**
     * 退货通知单
     */
    REFUNDS_DELIVERY_HEAD_ID("refundsDelivery", IntegratedDocumentConstant.REFUNDS_DELIVERY_HEAD_ID, "退货通知单", "i18n_menu_YSeR_43993a72",
            "/srm/delivery/refundsDelivery/detail", "/delivery/purchaseRefundsDeliveryHead/queryById"),
    /**
     * 凭证单
     */
    VOUCHER_HEAD_ID("voucher", IntegratedDocumentConstant.VOUCHER_HEAD_ID, "凭证单", "i18n_menu_UiRv_2759d6f9",
            "/srm/delivery/voucherManage/detail", "/delivery/purchaseVoucherHead/queryById"),
    /**
     * 采购对账
     */
    RECONCILATION_ID("reconciliation", IntegratedDocumentConstant.RECONCILATION_ID, "采购对账", "i18n_dict_IeRv_2bf03d92",
            "/srm/finance/purchase/reconciliation/detail", "/reconciliation/purchaseReconciliation/queryById"),
    /**
     * 采购附加费
     */
    ADD_COST_ID("addCost", IntegratedDocumentConstant.ADD_COST_ID, "采购附加费", "i18n_dict_Buu_23ea3dd",
            "/srm/finance/purchase/addCost/detail", "/finance/purchaseAddCost/queryById"),
    /**
     * 扣款单
     */
    DEDUCT_COST_ID("deductCost", IntegratedDocumentConstant.DEDUCT_COST_ID, "采购扣款单", "i18n_dict_VVt_17ea57a",
            "/srm/finance/deductCost/detail", "/finance/purchaseDeductCost/queryById"),
    /**
     * 采购发票
     */
    INVOICE_ID("invoice", IntegratedDocumentConstant.INVOICE_ID, "采购发票", "i18n_menu_hPRv_27f0fa7c",
            "/srm/finance/financeEnterpriseInvoice/detail", ""),
    /**
     * 付款申请单
     */
    PAYMENT_APPLY_HEAD_ID("paymentApply", IntegratedDocumentConstant.PAYMENT_APPLY_HEAD_ID, "付款申请单", "i18n_dict_BVUV_2578730a",
            "/srm/finance/paymentApply/detail", "/finance/purchasePaymentApplyHead/queryById");

    /**
     * Short business type code that the ByType lookups match against, e.g. "contract" for the
     * purchase contract entry.
     */
    private final String businesType;
    /**
     * Key taken from IntegratedDocumentConstant that getDesc, getDescI18nKey, getBusinesType,
     * getUrl and getApiPath match against.
     */
    private final String value;
    private final String desc;
    private final String descI18nKey;

    /**
     * Front-end detail route. It is empty for the saleDelivery entry, which still has a
     * description.
     */
    private final String url;
    /**
     * Backend query path. It is empty for saleDelivery and invoice, so lookups for those return ""
     * rather than null.
     */
    private final String apiPath;

    private IntegratedDocumentEnum(String businesType, String value, String desc, String descI18nKey, String url, String apiPath) {
        this.businesType = businesType;
        this.value = value;
        this.desc = desc;
        this.descI18nKey = descI18nKey;

        this.url = url;
        this.apiPath = apiPath;
    }

    public String getBusinesType() {
        return businesType;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
    public String getDescI18nKey() {
        return descI18nKey;
    }

    public String getUrl() {
        return url;
    }

    public String getApiPath() {
        return apiPath;
    }

    /**
     * Linear scan over all entries, calling equals on the argument. A null argument therefore
     * throws NullPointerException instead of returning null.
     */
    public static String getDesc(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        // Reached only when no entry's value equals the argument, so callers must check for null
        // before using the result.
        return null;
    }
    /**
     * Same scan as getDesc(String), but it returns the i18n key, e.g. "orderHeadId" gives
     * "i18n_menu_nRIt_446776b9".
     */
    public static String getDescI18nKey(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getValue())) {
                return enums.getDescI18nKey();
            }
        }

        return null;
    }
    /**
     * Maps a value key back to its business type code, e.g. "orderHeadId" gives "order". That
     * result can then feed the ByType lookups.
     */
    public static String getBusinesType(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getValue())) {
                return enums.getBusinesType();
            }
        }
        return null;
    }

    /**
     * For example, "deliveryNoticeId" yields "/srm/delivery/noticeByJIT/detail", while
     * "saleDeliveryHeadId" yields an empty string because that entry has no route.
     */
    public static String getUrl(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getValue())) {
                return enums.getUrl();
            }
        }
        return null;
    }
    /**
     * For "invoiceId" this returns "" because the entry exists without a path. An unknown key
     * returns null, so callers that need a real path should reject both.
     */
    public static String getApiPath(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getValue())) {
                return enums.getApiPath();
            }
        }
        return null;
    }

    /**
     * Matches on businesType instead of value, so getDescByType("order") and
     * getDesc("orderHeadId") return the same description. A null argument throws here as well.
     */
    public static String getDescByType(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getBusinesType())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * The route is found by business type, e.g. "delivery" gives
     * "/srm/delivery/receiveManage/detail".
     */
    public static String getUrlByType(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getBusinesType())) {
                return enums.getUrl();
            }
        }
        return null;
    }

    /**
     * For example, "paymentApply" yields "/finance/purchasePaymentApplyHead/queryById", and
     * "invoice" yields "".
     */
    public static String getApiPathByType(String value) {
        IntegratedDocumentEnum[] values = values();
        for (IntegratedDocumentEnum enums : values) {
            if (value.equals(enums.getBusinesType())) {
                return enums.getApiPath();
            }
        }
        // Null here means the business type is unknown, which differs from the empty path stored
        // for saleDelivery and invoice.
        return null;
    }
}
