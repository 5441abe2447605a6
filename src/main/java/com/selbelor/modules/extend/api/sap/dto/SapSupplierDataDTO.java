/*
 * Holds one supplier master record as strings, with nested lists of bank rows, company rows and
 * purchasing organization rows. Lombok's generated equals and hashCode also cover these lists,
 * which compare their elements one by one through each element's own equals.
 */
package com.selbelor.modules.extend.api.sap.dto;

import java.util.List;

import lombok.Data;

/**
 * Lombok builds accessor names from the field names as written, so is_freeze gets getIs_freeze and
 * setIs_freeze.
 */
@Data
public class SapSupplierDataDTO {
    /**
     * 供应商代码
     */
    private String supplierCode;

    /**
     * 业务分类
     */
    private String supplierClassify;

    /**
     * 事业伙伴(账户组组名)
     */
    private String accountGroup;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商历史名称
     */
    private String historyNames;

    /**
     * 供应商检索项
     */
    private String alias;

    /**
     * 供应商邮编
     */
    private String fbk3;

    /**
     * 供应商开票地址
     */
    private String fbk8;

    /**
     * 国家代码
     */
    private String country;

    /**
     * 省份
     */
    private String district;

    /**
     * 城市
     */
    private String city;

    /**
     * 电话
     */
    private String fbk4;

    /**
     * 税号
     */
    private String fbk6;

    /**
     * 传真
     */
    private String fbk5;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 网址
     */
    private String fbk7;

    /**
     * 供应商状态
     */
    private String supplierStatus;

    /**
     * 银行信息
     */
    private List<SapSupplierBankItemDTO> bankItem;

    /**
     * 公司信息
     */
    private List<SapCompanInfoDTO> lfbItem;

    /**
     * 采购组织信息
     */
    private List<SapSupplierOrgInfoDTO> lfmItem;

    /**
     * 是否冻结
     */
    private String is_freeze;
}
