package com.selbelor.modules.integrated.enumerate;

import com.selbelor.modules.integrated.entity.ModulesInvokeConfig;

/**
 * 协同单据的业务类型（IntegratedDocumentEnum 的 businesType）与取单据数据的远程方法。
 */
public enum SrmModulesEnum {
    /**
     * First argument is the document's business type. Second names a method of
     * IntegratedInvokeOrderRpcService, overloaded for one id and for a list of ids.
     */
    ORDER("order", "getOrderDataById"),
    DELIVERY_NOTICE("deliveryNotice", "getDeliveryNoticeDataById"),
    PURCHASE_DELIVERY("delivery", "getDeliveryDataById"),
    REFUNDS_DELIVERY("refundsDelivery", "getRefundsDeliveryDataById"),
    VOUCHER("voucher", "getVoucherDataById");

    /**
     * Every constant uses this one class. A type served by another class needs its own field.
     */
    private static final String ORDER_SERVICE = "com.selbelor.modules.integrated.rpc.service.impl.IntegratedInvokeOrderRpcSingleServiceImpl";

    private final String businessType;
    private final String methodName;

    SrmModulesEnum(String businessType, String methodName) {
        this.businessType = businessType;
        this.methodName = methodName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public ModulesInvokeConfig getModulesInvokeConfig() {
        // Returns a new object on each call, so callers may change it without touching the enum.
        return new ModulesInvokeConfig(businessType, ORDER_SERVICE, methodName);
    }
}
