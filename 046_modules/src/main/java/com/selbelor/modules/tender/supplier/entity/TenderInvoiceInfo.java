/*
 * Holds one supplier's tender payment and invoice details as a MyBatis-Plus entity on table
 * sale_tender_invoice_info, with Lombok @Data generating accessors, equals, hashCode and toString.
 * Each field is bound to a column through @TableField; the field invoice maps to column
 * is_invoice, so hand-written SQL must use that column name rather than the field name. headId
 * links the row to a head record and, unlike every other field, has no @Excel column. The coded
 * fields payType, invoice and invoiceType hold their codes as strings and name a dictionary
 * through @Dict.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: sale_tender_invoice_info
 */
@Data
@TableName("sale_tender_invoice_info")
@Tag(name = "sale_tender_invoice_info对象", description = "供应商投标发票信息")
public class TenderInvoiceInfo extends BaseEntity {

    /**
     * Fixed serialization version that Java compares when reading a serialized instance back.
     * Keeping it at 1 lets compatible changes such as added fields still read older serialized
     * forms. Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表ID
     */
    @TableField(value = "head_id")
    @Schema(description = "头表ID")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 支付方式：0-在线支付，1-现金，2-电汇
     */
    @Excel(name = "支付方式：0-在线支付，1-现金，2-电汇", width = 15)
    @TableField(value = "pay_type")
    @Schema(description = "支付方式：0-在线支付，1-现金，2-电汇")
    @Dict("tenderPayType")
    @SrmLength(max = 100)
    private java.lang.String payType;

    /**
     * 支付金额
     */
    @Excel(name = "支付金额", width = 15)
    @TableField(value = "pay_money")
    @Schema(description = "支付金额")
    @SrmLength(max = 12)
    private BigDecimal payMoney;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 是否开发票：0-否，1-是
     */
    @Excel(name = "是否开发票：0-否，1-是", width = 15)
    @TableField(value = "is_invoice")
    @Schema(description = "是否开发票：0-否，1-是")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String invoice;

    /**
     * 发票类型：0-电子普通发票，1-增值税专用发票
     */
    @Excel(name = "发票类型：0-电子普通发票，1-增值税专用发票", width = 15)
    @TableField(value = "invoice_type")
    @Schema(description = "发票类型：0-电子普通发票，1-增值税专用发票")
    @Dict("srmInvoiceType")
    @SrmLength(max = 100)
    private java.lang.String invoiceType;

    /**
     * 企业名称
     */
    @Excel(name = "企业名称", width = 15)
    @TableField(value = "enterprise_name")
    @Schema(description = "企业名称")
    @SrmLength(max = 100)
    private java.lang.String enterpriseName;

    /**
     * 税号
     */
    @Excel(name = "税号", width = 15)
    @TableField(value = "duty_paragraph")
    @Schema(description = "税号")
    @SrmLength(max = 100)
    private java.lang.String dutyParagraph;

    /**
     * 企业地址
     */
    @Excel(name = "企业地址", width = 15)
    @TableField(value = "enterprise_address")
    @Schema(description = "企业地址")
    @SrmLength(max = 100)
    private java.lang.String enterpriseAddress;

    /**
     * 企业电话号
     */
    @Excel(name = "企业电话号", width = 15)
    @TableField(value = "enterprise_phone")
    @Schema(description = "企业电话号")
    @SrmLength(max = 100)
    private java.lang.String enterprisePhone;

    /**
     * 开户银行
     */
    @Excel(name = "开户银行", width = 15)
    @TableField(value = "deposit_bank")
    @Schema(description = "开户银行")
    @SrmLength(max = 100)
    private java.lang.String depositBank;

    /**
     * 银行账户
     */
    @Excel(name = "银行账户", width = 15)
    @TableField(value = "bank_number")
    @Schema(description = "银行账户")
    @SrmLength(max = 100)
    private java.lang.String bankNumber;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @Schema(description = "备用字段")
    private java.lang.String fbk10;
}
