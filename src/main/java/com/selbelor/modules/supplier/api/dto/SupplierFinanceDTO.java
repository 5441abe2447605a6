/*
 * Holds one supplier's finance settings for a company and purchasing organization as plain string
 * fields, so it can be passed between layers or serialized.
 */
package com.selbelor.modules.supplier.api.dto;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierFinanceDTO implements Serializable {
    /**
     * Keep this value unchanged unless serialized copies of the old form should stop
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**供应商编码*/
    private String supplierCode;

    /**供应商表头id*/
    private String headId;

    /**公司代码*/
    private String companyCode;

    /**选择*/
    private String option;

    /**公司名称*/
    private String companyName;

    /**采购组织*/
    private String purchaseOrg;

    /**采购组织名称*/
    private String purchaseOrgName;

    /**币种*/
    private String currency;

    /**税代码*/
    private String taxCode;

    /**付款方式*/
    private String paymentWay;

    /**付款条款*/
    private String paymentClause;

    /**初始化金额*/
    private String initialAmount;

    /**
     * fbk1 through fbk10 are free strings; nothing here checks their content.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    /**当前by*/
    private String currentById;

    /**返点周期*/
    private String rebateCycle;

    /**扩展字段*/
    private String extendField;

    /**税率*/
    private String taxRate;

}
