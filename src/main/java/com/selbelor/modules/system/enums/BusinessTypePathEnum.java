package com.selbelor.modules.system.enums;

/**
 * 单据二维码跳转：业务类型对应的采购方与供应方页面路由
 */
public enum BusinessTypePathEnum {

    /**
     * The first path is the purchaser's list page and the second the supplier's. The type must
     * match exactly, so "Order" finds nothing.
     */
    ORDER("order", "/srm/order/purchase/PurchaseOrderHeadList", "/srm/order/sale/OrderHeadList"),

    DELIVERY("delivery", "/srm/delivery/purchase/PurchaseDeliveryHeadList", "/srm/delivery/sale/deliveryNoticeOrder/list"),

    REFUNDS_DELIVERY("refundsDelivery", "/srm/delivery/purchase/PurchaseRefundsDeliveryHeadList", "/srm/delivery/sale/refundsDeliveryHead/list"),

    CONTRACT("contract", "/srm/contract/purchase/PurchaseContractHeadList", "/srm/contract/sale/contractHead/list");

    private final String businessType;
    private final String purchasePath;
    private final String salePath;

    BusinessTypePathEnum(String businessType, String purchasePath, String salePath) {
        this.businessType = businessType;
        this.purchasePath = purchasePath;
        this.salePath = salePath;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getPurchasePath() {
        return purchasePath;
    }

    public String getSalePath() {
        return salePath;
    }

    /**
     * 采购方页面路由，未知业务类型时为 null
     */
    public static String getPurchasePathByType(String businessType) {
        // A null or unknown type gives null rather than an exception, so callers building a link
        // must check the result.
        BusinessTypePathEnum e = get(businessType);
        return e == null ? null : e.purchasePath;
    }

    /**
     * 供应方页面路由，未知业务类型时为 null
     */
    public static String getSalePathByType(String businessType) {
        BusinessTypePathEnum e = get(businessType);
        return e == null ? null : e.salePath;
    }

    private static BusinessTypePathEnum get(String businessType) {
        for (BusinessTypePathEnum e : values()) {
            // Comparing from the constant side means a null businessType matches nothing and
            // returns null instead of throwing.
            if (e.businessType.equals(businessType)) {
                return e;
            }
        }
        return null;
    }
}
