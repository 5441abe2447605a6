/*
 * Holds one sales invoice's data as a plain value object with no logic of its own: link ids,
 * account and reconciliation references, invoice number, time and amounts, tax data, template
 * identity and twenty generic text slots. Lombok generates the accessors, equals, hashCode and
 * toString when compiling.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Setters return this, so calls chain, e.g. new SaleInvoiceDTO().setInvoiceNo(n).setStatus(s).
 * Equality compares only the fields declared here and ignores anything inherited from BaseDTO.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SaleInvoiceDTO extends BaseDTO {
    /**
     * Pins the serialization version id instead of letting the JVM compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;
    /** 主表id */
    private String headId;
    /** 关联表id */
    private String relationId;
    /** 业务账号 */
    private String busAccount;
    /** 客户编号 */
    private String toElsAccount;
    /** 客户名称 */
    private String supplierName;
    /** 对账单号 */
    private String reconciliationNumber;
    /** 物料号 */
    private String itemNumber;
    /** 发票号码 */
    private String invoiceNumber;
    /** 开票类型 */
    private String invoiceDistribution;
    /** 开票时间 */
    private Date invoiceTime;
    /** 发票抬头 */
    private String invoiceTitle;
    /** 发票文本 */
    private String invoiceText;
    /** 发票影像 */
    private String invoiceImg;
    /** 价税合计 */
    private BigDecimal includeTaxAmount;
    /** 不含税合计 */
    private BigDecimal notIncludeTaxAmount;
    /** 税额 */
    private BigDecimal taxAmount;
    /** SAP发票凭证号 */
    private String sapInvoiceNo;
    /** 税码 */
    private String taxCode;
    /** 税率 */
    private Integer taxRate;
    /** 退库标识 */
    private String back;
    /** 基准日期 */
    private Date standardDate;
    /** 凭证抬头文本 */
    private String voucher;
    /** WBS元素 */
    private String project;
    /** 采购备注 */
    private String purchaseRemark;
    /** 销售备注 */
    private String saleRemark;
    /** 模板编号 */
    private String templateNumber;
    /** 模板版本 */
    private String templateVersion;
    /** 模板名称 */
    private String templateName;
    /** 扩展字段 */
    private String extendfields;

    /**
     * fbk1 to fbk20 are untyped strings, and nothing here parses or checks what they carry.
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

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    /**
     * As with every field here, no setter validates its input, so null or empty values pass
     * through unchanged.
     */
    private String fbk20;
    /** 同步状态 */
    private String status;
    /** 发票代码 */
    private String invoiceCode;
    /** 发票号码 */
    private String invoiceNo;
}
