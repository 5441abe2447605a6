/*
 * Interface codes, each pairing a code value with a readable description and an ERP interface
 * code; getByValue maps a code value to its description.
 */
package com.selbelor.modules.extend.api.utils;

/**
 * @Descrition 接口编码
 */
public enum InterfaceCodeEnum {

    RRP_DELIVERY("JK20220824000001","发货单同步（SRM->ERP）","SRM_DELIVERY_INFO"),
    ERP_PO("JK20220823000003","采购订单创建（SRM->ERP）","SRM_CREATE_PO"),
    ERP_ORDER_RESULT("JK20220907000002","订单创建结果获取（SRM->ERP）","SRM_QUERY_PO"),
    SMS_SEND("JK20220926000001","发送短信","SMS_SEND"),
    ERP_MATERIAL_SOURCE("JK20221113000001","货源清单同步（SRM->ERP）","QMS_SUPP_LIST");

    private final String value;
    private final String desc;

    private final String erpInterfaceCode;

    InterfaceCodeEnum(String value, String desc, String erpInterfaceCode) {
        this.value = value;
        this.desc = desc;
        this.erpInterfaceCode = erpInterfaceCode;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getErpInterfaceCode() {
        return erpInterfaceCode;
    }

    /**
     * Scans the five constants and returns the description, not the constant or the ERP code, or
     * null when nothing matches; a null value throws NullPointerException.
     */
    public static String getByValue(String value) {
        for (InterfaceCodeEnum e : InterfaceCodeEnum.values()) {
            if (value.equals(e.getValue())) {
                return e.getDesc();
            }
        }
        return null;
    }
}
