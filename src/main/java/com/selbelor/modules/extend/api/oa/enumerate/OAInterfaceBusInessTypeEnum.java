/*
 * Lists the business types that can be pushed to OA, each binding a type key to an interface code,
 * a Chinese description and a target system name. The static lookups scan the constants in
 * declaration order and match the key with equals, so they are case-sensitive and a null or
 * unknown key yields null rather than an exception.
 */
package com.selbelor.modules.extend.api.oa.enumerate;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc OA流转业务类型
 */
public enum OAInterfaceBusInessTypeEnum {

    /**
     * 业务类型
     */
    CONTRACT("contract","pushDataToContract","OA合同审批接口","OA"),
    /**
     * The value field is the key every lookup below matches on, so keys must stay unique; with
     * duplicates the first declared constant wins.
     */
    ENQUIRY("enquiry", "pushEnquiryToOA", "OA询价审批接口", "OA");

    private final String value;

    private final String interfaceCode;

    private final String desc;

    /**
     * 下游系统
     */
    private final String sourceSystem;

    OAInterfaceBusInessTypeEnum(String value, String interfaceCode, String desc, String sourceSystem) {
        this.value = value;
        this.interfaceCode = interfaceCode;
        this.desc = desc;
        this.sourceSystem = sourceSystem;
    }

    public String getValue() {
        return value;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public String getDesc() {
        return desc;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    //获取所有的业务类型的key
    public static List<String> getKeys() {
        // Builds a new list on each call, ordered as declared: currently contract, then enquiry.
        OAInterfaceBusInessTypeEnum[] oaInterfaceBusInessTypeEnums = values();
        List<String> values = new ArrayList<>();
        for (OAInterfaceBusInessTypeEnum oaInterfaceBusInessTypeEnum : oaInterfaceBusInessTypeEnums) {
            values.add(oaInterfaceBusInessTypeEnum.getValue());
        }
        return values;
    }

    //根据业务类型获取接口编码，未匹配时返回null
    public static String getInterfaceCodeByValue(String key) {
        String result = null;
        for (OAInterfaceBusInessTypeEnum oaInterfaceBusInessTypeEnum : values()) {
            // Comparing from the constant's side keeps a null key from throwing; for example
            // getInterfaceCodeByValue("enquiry") stops at ENQUIRY and returns pushEnquiryToOA.
            if (oaInterfaceBusInessTypeEnum.getValue().equals(key)) {
                result = oaInterfaceBusInessTypeEnum.getInterfaceCode();
                break;
            }
        }
        return result;
    }

    //根据业务类型获取接口描述，未匹配时返回null
    public static String getDescByValue(String key) {
        String result = null;
        for (OAInterfaceBusInessTypeEnum oaInterfaceBusInessTypeEnum : values()) {
            if (oaInterfaceBusInessTypeEnum.getValue().equals(key)) {
                result = oaInterfaceBusInessTypeEnum.getDesc();
                break;
            }
        }
        return result;
    }

    //根据业务类型获取对接系统，未匹配时返回null
    public static String getSourceSystemByValue(String key) {
        String result = null;
        for (OAInterfaceBusInessTypeEnum oaInterfaceBusInessTypeEnum : values()) {
            if (oaInterfaceBusInessTypeEnum.getValue().equals(key)) {
                result = oaInterfaceBusInessTypeEnum.getSourceSystem();
                break;
            }
        }
        return result;
    }
}
