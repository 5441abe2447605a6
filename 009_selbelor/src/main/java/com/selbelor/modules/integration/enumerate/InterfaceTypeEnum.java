/*
 * Routes the open API: each constant pairs the interfaceCode an external caller sends with the
 * name of the Spring bean that serves it, and getByType resolves a code to its constant for the
 * controller. Codes are matched, not constant names, so CREATE_RELATION_SALE is reached with
 * "relationSync". Two codes, createDeduct and createPurchaseDeduct, lead to the same bean.
 */
package com.selbelor.modules.integration.enumerate;

import com.selbelor.common.util.ConvertUtils;

public enum InterfaceTypeEnum {
    /**
     * Each bean name must match a registered bean exactly, because the controller passes it
     * unchanged to the Spring context.
     */
    CREATE_ORDER("createOrder", "purchaseOrderCreateServiceImpl"),
    CREATE_MATERIAL("createMaterial","purchaseMaterialCreateServiceImpl"),
    CREATE_PURCHASE_BOM("createPurchaseBom","purchaseBomCreateServiceImpl"),
    CREATE_PURCHASE_INFORMATION_RECORDS("createPurchaseInformationRecords","purchaseInformationRecordsCreateServiceImpl"),
    CREATE_PURCHASE_MATERIAL_SOURCE("createPurchaseMaterialSource","purchaseMaterialSourceCreateServiceImpl"),
    CREATE_REQUEST("createRequest","purchaseRequestCreateServiceImpl"),
    CREATE_VOUCHER("createVoucher","purchaseVoucherCreateServiceImpl"),
    CREATE_DEDUCT("createDeduct","purchaseDeductCreateServiceImpl"),
    QUALITY_CHECK_RESULT("qualityCheckResult","purchaseQualityCheckResultServiceImpl"),
    RECEIVE_MATERIAL_STARAGE("receiveMaterialStorage","MaterialStorageReceiveServiceImpl"),
    CREATE_MANDATOR("createMandator","supplierMandatorCreateServiceImpl"),
    CREATE_SUPPLIER("createSupplierMaster","supplierMasterCreateServiceImpl"),
    CREATE_CUSTOM("createCustom","customCreateServiceImpl"),
    UPDATE_PRICE_AUDIT_STATUS("updatePriceAuditStatus","purchaseInfoRecordsAuditCallBackServiceImpl"),
    REBATE_SYNC("rebateSync","rebateSyncServiceImpl"),
    PAYMENT_RECORD_SYNC("paymentRecordSync","paymentRecordSyncServiceImpl"),
    CREATE_PURCHASE_QUALITY_CHECK("createPurchaseQualityCheck","purchaseQualityCheckCreateServiceImpl"),
    ELS_SUB_ACCOUNT_CREATE("elsSubAccountCreate","elsSubAccountCreateServiceImpl"),
    PURCHASE_ORGANIZATION_CREATE("purchaseOrganizationCreate","purchaseOrganizationCreateServiceImpl"),
    UPDATE_REFUNDS("updateRefunds","purchaseRefundsDeliveryCreateServiceImpl"),
    QUERY_PRICE("queryPrice","erpQueryPriceServiceImpl"),
    ERP_QUERY_PERFORMANCE_REPORT("erpQueryPerformanceReport", "erpQueryPerformanceReportServiceImpl"),
    CREATE_PURCHASE_DEDUCT("createPurchaseDeduct","purchaseDeductCreateServiceImpl"),
    CREATE_MATERIAL_HEAD("createMaterialHead", "purchaseMaterialCreateHeadServiceImpl"),
    GET_TOKEN("getToken","ssoTokenServiceImpl"),
    CREATE_RELATION_SALE("relationSync", "saleRelationCreateHeadServiceImpl"),
    CREATE_DELIVERY_SALE("deliverySync", "saleDeliveryCreateHeadServiceImpl"),
    ;
    /**
     * The fields are not final and have setters, so a change made through them alters the constant
     * for every later lookup across the application.
     */
    private String type;
    private String implBeanName;

    InterfaceTypeEnum(String type, String implBeanName) {
        this.type = type;
        this.implBeanName = implBeanName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImplBeanName() {
        return implBeanName;
    }

    public void setImplBeanName(String implBeanName) {
        this.implBeanName = implBeanName;
    }

    /**
     * Returns null both for input that ConvertUtils treats as empty and for codes with no match.
     * Otherwise it returns the first constant whose type equals the code exactly,
     * case-sensitively, e.g. "getToken" gives GET_TOKEN and its bean ssoTokenServiceImpl.
     */
    public static InterfaceTypeEnum getByType(String type) {
        if (ConvertUtils.isEmpty(type)) {
            return null;
        }
        for (InterfaceTypeEnum val : values()) {
            if (val.getType().equals(type)) {
                return val;
            }
        }
        return null;
    }
}
