/*
 * Pairs each integration interface type string with the name of the bean that implements it.
 * Callers look up a constant by its type string with getByType, then read getImplBeanName to pick
 * the implementation.
 */
package com.selbelor.modules.integration.enumerate;

import com.selbelor.common.util.ConvertUtils;

/**
 * @Description: 接口类型枚举值
 */
public enum InterfaceTypeEnum {

    CREATE_ORDER("createOrder","purchaseOrderCreateServiceImpl"),

    CREATE_MATERIAL("createMaterial","purchaseMaterialCreateServiceImpl"),

    CREATE_PURCHASE_BOM("createPurchaseBom","purchaseBomCreateServiceImpl"),

    CREATE_PURCHASE_INFORMATION_RECORDS("createPurchaseInformationRecords","purchaseInformationRecordsCreateServiceImpl"),

    CREATE_PURCHASE_MATERIAL_SOURCE("createPurchaseMaterialSource","purchaseMaterialSourceCreateServiceImpl"),

    CREATE_REQUEST("createRequest","purchaseRequestCreateServiceImpl"),

    CREATE_VOUCHER("createVoucher","purchaseVoucherCreateServiceImpl"),

    CREATE_DEDUCT("createDeduct","purchaseDeductCreateServiceImpl"),

    QUALITY_CHECK_RESULT("qualityCheckResult","purchaseQualityCheckResultServiceImpl"),

    RECEIVE_MATERIAL_STARAGE("receiveMaterialStorage","MaterialStorageReceiveServiceImpl"),

    GET_TOKEN("getToken","ssoTokenServiceImpl"),
    ;


    InterfaceTypeEnum(String type,String implBeanName) {
        this.type = type;
        this.implBeanName = implBeanName;
    }

    /**
     * 类型
     */
    private String type;

    public String getType() {
        return type;
    }

    /**
     * 实现类bean名称
     */



    private String implBeanName;

    public String getImplBeanName() {
        return implBeanName;
    }

    /**
     * Returns null both for empty input, as judged by ConvertUtils.isEmpty, and for an unknown
     * type, so callers must null-check the result.
     */
    public static InterfaceTypeEnum getByType(String type) {
        if(ConvertUtils.isEmpty(type)) {
            return null;
        }
        // Scans the constants in declaration order and compares with case-sensitive equals, so
        // "createOrder" yields CREATE_ORDER but "CreateOrder" yields null. The eleven type strings
        // are distinct, so at most one constant can match.
        for(InterfaceTypeEnum val: InterfaceTypeEnum.values()) {
            if(val.getType().equals(type)) {
                return val;
            }
        }
        return null;
    }
}
