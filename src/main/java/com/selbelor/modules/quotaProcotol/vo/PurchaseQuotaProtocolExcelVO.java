package com.selbelor.modules.quotaProcotol.vo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * One row of the quota protocol excel import: the head fields (category, material, factory and the
 * validity) and one supplier's quota. Rows with the same category and validity make one protocol.
 */
@Data
public class PurchaseQuotaProtocolExcelVO {

    /** 物料分类编码 */
    private String cateCode;

    /** 物料分类名称 */
    private String cateName;

    /** 物料编码 */
    private String materialNumber;

    /** 物料名称 */
    private String materialName;

    /** 工厂 */
    private String factory;

    /** 采购组织 */
    private String purchaseOrg;

    /** 生效日期 */
    private Date effectiveDate;

    /** 失效日期 */
    private Date expiryDate;

    /** 配额方式 */
    private String quotaWay;

    /** 供应商ELS账号 */
    private String toElsAccount;

    /** 供应商ERP编码 */
    private String supplierCode;

    /** 供应商名称 */
    private String supplierName;

    /** 配额 */
    private BigDecimal quota;

    /** 配额原因 */
    private String quotaReason;
}
