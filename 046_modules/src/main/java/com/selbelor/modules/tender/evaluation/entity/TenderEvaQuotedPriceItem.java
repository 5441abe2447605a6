/*
 * Maps one row of the tender_eva_quoted_price_item table through MyBatis-Plus, holding one
 * supplier's quote status within a bid evaluation. The row is tied to its context by four string
 * keys (headId, evaInfoId, subpackageId, tenderProjectId) and to the supplier by account and name.
 * Lombok's @Data generates the accessors, and @SrmLength caps each string field's length, from 50
 * characters for ids and account up to 100 for the rest. quotedPriceTime uses the same yyyy-MM-dd
 * HH:mm:ss pattern for JSON output (in GMT+8), for binding request parameters and for Excel
 * export. The status string is stored as a code and resolved through the
 * tenderSupplierQuotedPriceStatus dictionary; per its description, 0 means not yet quoted and 1
 * means quoted. Every field except headId and evaInfoId carries @Excel and becomes an export
 * column, and fbk1 to fbk5 are spare columns.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: tender_eva_quoted_price_item
 */
@Data
@TableName("tender_eva_quoted_price_item")
@Tag(name = "tender_eva_quoted_price_item对象", description = "评标报价行")
public class TenderEvaQuotedPriceItem extends BaseEntity {
    /**
     * Pins the serialization version to 1, so serialized instances stay readable after the field
     * list changes as long as this value is kept. Changing it makes streams written earlier fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头Id
     */
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 采购评标信息Id
     */
    @TableField(value = "eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private java.lang.String evaInfoId;

    /**
     * 分包Id
     */
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private java.lang.String subpackageId;

    /**
     * 招标项目Id
     */
    @Excel(name = "招标项目Id", width = 15)
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private java.lang.String tenderProjectId;

    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "supplier_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private java.lang.String supplierAccount;

    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**
     * 报价时间
     */
    @Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quoted_price_time")
    @Schema(description = "报价时间")
    private Date quotedPriceTime;

    /**
     * 状态：0-未报价，1-已报价
     */
    @Excel(name = "状态：0-未报价，1-已报价", width = 15)
    @TableField(value = "status")
    @Schema(description = "状态：0-未报价，1-已报价")
    @Dict("tenderSupplierQuotedPriceStatus")
    @SrmLength(max = 100)
    private java.lang.String status;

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

}
