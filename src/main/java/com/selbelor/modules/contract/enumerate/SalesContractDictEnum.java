/*
 * Maps each sales contract field name to the dictionary code that supplies its options, and finds
 * a dictionary code from its field name. Several fields share the "yn" dictionary, and field names
 * and dictionary codes can collide across constants.
 */
package com.selbelor.modules.contract.enumerate;

/**
 * @Description: 销售合同字典枚举
 */
public enum SalesContractDictEnum {
    /**乙方*/
    PART_B("partyB", "partyB"),
    /** 合同类型*/
    CONTRACT_TYPE("contractType", "contractTypeOptions"),
    /** 合同状态*/
    CONTRACT_STATUS("contractStatus", "salesContractStatus"),
    /**合同性质签约主体*/
    SIGN_UP_TYPE("signUpType", "contractType"),
    /** 签约类型*/
    SIGN_UP_PERIOD("signUpPeriod", "signUpPeriod"),
    /** 部署方式*/
    DEPLOYMENT_METHOD("deploymentMethod", "deployMode"),
    /** 是否为项目合同*/
    PROJECT("project", "yn"),
    /** 联系人关系*/
    RELATIONSHIP("relationShip", "relationShip"),
    /** 是否审批*/
    NEED_AUDIT("needAudit", "yn"),
    /** 审批状态*/
    AUDIT_STATUS("auditStatus", "srmAuditStatus"),
    /** 是否有效*/
    STATUS("status", "yn"),
    /** 当前阶段*/
    STAGE("stage", "stage"),
    /**所属模块*/
    MODULE_NAME("moduleName", "srmModuleName"),
    /** 合同税率*/
    TAX_RATE("taxRate", "salesContractTaxRate"),
    /** 付款类型*/
    PAYMENT_TYPE("paymentType", "salesContractPaymentType"),
    /**首年标记*/
    FIRST_YEAR_MARK("firstYearMark", "yn"),
    /** 开票状态*/
    INVOCING_STATUS("invoicingStatus", "invoicingStatus"),
    /** 产品种类*/
    PRODUCT_TYPE("productType", "salesContractProductType"),
    /**计算方式*/
    byStages("byStages","byStages"),
    /** 付款方级别*/
    personType("personType","personType"),
    /**
     * This semicolon closes the constant list after the trailing comma, so the fields can follow.
     */
    ;




    /**
     * The contract field name, the only key that getByField compares.
     */
    private final String field;
    /**
     * The dictionary code returned for the field; it is not unique, since PROJECT, NEED_AUDIT,
     * STATUS and FIRST_YEAR_MARK all hold "yn".
     */
    private final String dictCode;

    SalesContractDictEnum(String field, String dictCode) {
        this.field = field;
        this.dictCode = dictCode;
    }

    public String getField() {
        return field;
    }

    public String getDictCode() {
        return dictCode;
    }

    /**
     * Matches on field only, so "contractType" returns "contractTypeOptions" from CONTRACT_TYPE,
     * not SIGN_UP_TYPE, whose dictionary code is "contractType". An unknown or null field returns
     * null.
     */
    public static String getByField(String field) {
        for (SalesContractDictEnum enums : SalesContractDictEnum.values()) {
            if (enums.getField().equals(field)) {
                return enums.getDictCode();
            }
        }
        return null;
    }

}
