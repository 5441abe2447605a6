/*
 * Holds the main data of a supplier information change as plain string fields, with Lombok
 * generating the accessors, equality and toString.
 */
package com.selbelor.modules.workflow.dto;

import lombok.Data;

/**
 * Every field is a String, status and currency included, so any formatting or parsing is left to
 * the callers.
 */
@Data
public class OaSupplierInfoChangeMainDataDTO {
    /**派生供应商号*/
    private String toElsAccount;
    /**供应商名称*/
    private String supplierName;
    /**供应商状态*/
    private String supplierStatus;
    /**来源类型*/
    private String sourceType;
    /**供应商分类*/
    private String supplierType;
    /**绩效等级*/
    private String performanceLevel;
    /**接入品类*/
    private String accessCategory;
    /**币种*/
    private String currency;
    /**税码*/
    private String taxCode;
    /**扩展点*/
    private String fbk1;
    /**
     * fbk2 through fbk11 continue the extension point fields begun by fbk1, each a plain string.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    /**附件*/
    private String attachmentName;
}
