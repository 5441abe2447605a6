/*
 * Maps each interface type code to the Spring bean name of its handler, and getByType finds a
 * constant by its exact code.
 */
package com.selbelor.modules.integration.enumerate;

import com.selbelor.common.util.ConvertUtils;

public enum InterfaceTypeEnum {
    /**
     * 采购订单创建.
     */
    CREATE_ORDER("createOrder","purchaseOrderCreateServiceImpl"),
    /**
     * 创建物料接口.
     */
    CREATE_MATERIAL("createMaterial","purchaseMaterialCreateServiceImpl"),
    /**
     * 创建BOM接口.
     */
    CREATE_PURCHASE_BOM("createPurchaseBom","purchaseBomCreateServiceImpl"),
    /**
     * 创建采购信息记录接口.
     */
    CREATE_PURCHASE_INFORMATION_RECORDS("createPurchaseInformationRecords","purchaseInformationRecordsCreateServiceImpl"),
    /**
     * 创建采购配额接口.
     */
    CREATE_PURCHASE_MATERIAL_SOURCE("createPurchaseMaterialSource","purchaseMaterialSourceCreateServiceImpl"),
    /**
     * 创建请购单接口
     */
    CREATE_REQUEST("createRequest","purchaseRequestCreateServiceImpl"),
    /**
     * 创建发票接口
     */
    CREATE_VOUCHER("createVoucher","purchaseVoucherCreateServiceImpl"),
    /**
     * 创建扣款单接口.
     */
    CREATE_DEDUCT("createDeduct","purchaseDeductCreateServiceImpl"),
    /**
     * 质检结果接口.
     */
    QUALITY_CHECK_RESULT("qualityCheckResult","purchaseQualityCheckResultServiceImpl"),
    /**
     * 采购验收单接口.
     */
    RECEIVE_MATERIAL_STARAGE("receiveMaterialStorage","MaterialStorageReceiveServiceImpl"),
    /**
     * 获取SSO登录token
     */
    GET_TOKEN("getToken", "ssoTokenServiceImpl"),
    /**
     * Its code is "ssoAccess", not the constant name; lookups go by the code string.
     */
    GET_SSO_LOGIN_TOKEN("ssoAccess", "ssoAccessServiceImpl");


    private String type;
    private String implBeanName;

    InterfaceTypeEnum(String type,String implBeanName){
        this.type = type;
        this.implBeanName = implBeanName;
    }

    public String getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so these setters change the type or bean name
     * for every user of the constant, and getByType then matches the new value.
     */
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
     * Returns null for a type that ConvertUtils.isEmpty rejects or that matches no constant.
     * Matching is case-sensitive: "createOrder" yields CREATE_ORDER with bean
     * "purchaseOrderCreateServiceImpl", but "CreateOrder" yields null.
     */
    public static InterfaceTypeEnum getByType(String type) {
        if(ConvertUtils.isEmpty(type)){
            return null;
        }
        for(InterfaceTypeEnum val : values() ){
            if(val.getType().equals(type)){
                return val;
            }
        }
        return null;
    }
}
