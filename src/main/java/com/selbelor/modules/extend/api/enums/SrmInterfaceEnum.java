/*
 * Lists the outbound calls SRM makes to MDM, OA and the 经纬, 重工 and 立信 SAP systems. Each call is
 * paired with an interface code and a description that gives its direction and purpose. Callers
 * read the code through getInterfaceCode and the label through getDesc. No two constants share a
 * code, so a code picks out exactly one constant.
 */
package com.selbelor.modules.extend.api.enums;

/**
 * 接口枚举
 */
public enum SrmInterfaceEnum {

    /************************ SRM->MDM接口 ************************/
    MDM_GET_TOKEN("JK20250415000003","(SRM->MDM)获取token"),
    MDM_GET_EMPLOYEE("JK20250409000001","(SRM->MDM)拉取员工信息"),
    MDM_GET_DEPARTMENT("JK20250409000002","(SRM->MDM)拉取部门信息"),

    MDM_GET_MATERIAL_CATE_CODE("JK20250415000001","(SRM->MDM)拉取物料分类"),

    MDM_GET_MATERIAL("JK20250415000002","(SRM->MDM)拉取物料主数据"),

    MDM_POST_SUPPLIERCHANGEDATA("JK20250411000001","(SRM->MDM)推送供应商变更信息"),

    MDM_GET_INVOICE_DATA("JK20250825000001","(SRM->MDM)进项企业票夹查询（全票种）"),
    MDM_GET_INVOICE_FILE("JK20250825000003","(SRM->MDM)进项企业票夹获取发票源文件"),
    MDM_POST_CONTRACT_ADD_2MDM("JK20250911000001","(SRM->MDM)推送合同数据到新增接口"),
    MDM_UPLOAD_INVOICE_ATTACHMENT("JK20250825000002","(SRM->MDM)应收应付附件上传接口"),

    /************************ 对接OA 开头：JK20250411XXXX ************************/

    /************************ SRM->OA接口 ************************/
    OA_GET_TICKET("JK20250411000002","(SRM->OA)(SRM->OA)获取接口调用所需ticket"),
    OA_TICKET_INFO("JK20250411000003","(SRM->OA)根据ticket获取用户信息"),
    OA_PUSH_TODO("JK20250411000004","(SRM->OA)推送待办"),
    OA_PUSH_MSG("JK20250411000006","(SRM->OA)推送消息"),


    /************************ SRM->经纬SAP接口 ************************/
    SAP_JW_GET_MATERIAL("JK20250304000001","(SRM->经纬SAP)拉取物料主数据"),
    SAP_JW_UPDATE_MATERIAL("JK20250318000001","(SRM->经纬SAP)修改物料主数据"),
    SAP_JW_PUSH_SUPPLIER("JK20250318000002","(SRM->经纬SAP)推送供应商"),
    SAP_JW_PUSH_PRICE("JK20250312000001","(SRM->经纬SAP)推送价格主数据"),
    SAP_JW_PUSH_MATERIAL_SOURCE("JK20250318000003","(SRM->经纬SAP)推送货源清单数据"),
    SAP_JW_PUSH_PURCHASE_REQUEST("JK20250729000001","(SRM->经纬SAP)拉取采购申请单"),
    SAP_JW_PUSH_PURCHASE_ORDER("JK20250429000001","(SRM->经纬SAP)采购订单推送"),
    SAP_JW_GET_PURCHASE_ORDER("JK20250819000001","(SRM->经纬SAP)拉取采购订单"),

    /************************ SRM->重工SAP接口 ************************/
    SAP_ZG_GET_MATERIAL("JK20250725000001","(SRM->重工SAP)拉取物料主数据"),

    /************************ SRM->立信SAP接口 ************************/
    SAP_LX_GET_MATERIAL("JK20250721000004","(SRM->立信SAP)拉取物料主数据"),
    SAP_LX_GET_TOKEN("JK20250806000001","(SRM->立信SAP)获取立信接口token"),
    SAP_LX_GET_PURCHASE_ORG("JK20251017000001","(SRM->立信SAP)拉取立信SAP采购组织数据接口"),
    UPDATE_MATERIAL_TO_LX("JK20250924000001","(SRM->立信SAP)修改立信集采标识物料主数据"),

    /**
     * This constant targets 经纬SAP but is declared after the 立信 block. Moving it would change its
     * ordinal() and its place in values(), but not its code.
     */
    SAP_JW_GET_PURCHASE_ORG("JK20251013000001","(SRM->经纬SAP)拉取经纬采购组织信息"),
    ;

    /**
     * These fields are not final, but nothing here reassigns them after the constructor, so each
     * constant keeps the pair it was declared with.
     */
    private String interfaceCode;
    private String desc;

    /**
     * Stores both arguments as given, with no null or format check on the code.
     */
    SrmInterfaceEnum(String interfaceCode, String desc) {
        this.interfaceCode = interfaceCode;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }
}
