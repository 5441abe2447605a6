/*
 * Maps one row of the purchase_tender_project_bid_winning_affirm_item table: a supplier line under
 * a bid-winning affirmation header, linked to it by headId and carrying project and subpackage
 * ids, score rank, bid quote, awarded amount, affirm flag, status code, notice text and template
 * references, plus ten spare columns. MyBatis-Plus binds each field to the column named in its
 * @TableField, so the affirm field reads and writes column is_affirm. Lombok @Data generates the
 * accessors, equals, hashCode and toString. @Excel sets the header text and width 15 for
 * spreadsheet columns; headId has no @Excel, unlike the other fields. @SrmLength sets per-field
 * maximums of 50, 100 or 12.
 */
package com.selbelor.modules.tender.calibration.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_tender_project_bid_winning_affirm_item对象
 */
@Data
@TableName("purchase_tender_project_bid_winning_affirm_item")
@Tag(name = "purchase_tender_project_bid_winning_affirm_item对象", description = "中标人确认表行")
public class BidWinningAffirmItem extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 中标人确认头Id
     */
    @TableField("head_id")
    @Schema(description = "中标人确认头Id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField("supplier_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String supplierAccount;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 分包Id
     */
    @Excel(name = "分包Id", width = 15)
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 项目id
     */
    @Excel(name = "项目id", width = 15)
    @TableField("tender_project_id")
    @Schema(description = "项目id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 分数排序
     */
    @Excel(name = "分数排序", width = 15)
    @TableField("scope_sort")
    @Schema(description = "分数排序")
    @SrmLength(max = 100)
    private String scopeSort;
    /**
     * 投标报价
     */
    @Excel(name = "投标报价", width = 15)
    @TableField("quote")
    @Schema(description = "投标报价")
    @SrmLength(max = 12)
    private BigDecimal quote;
    /**
     * 中标金额
     */
    @Excel(name = "中标金额", width = 15)
    @TableField("eva_price")
    @Schema(description = "中标金额")
    @SrmLength(max = 12)
    private BigDecimal evaPrice;
    /**
     * 是否最终确认: 0-否，1-是
     */
    @Excel(name = "是否最终确认: 0-否，1-是", width = 15)
    @TableField("is_affirm")
    @Schema(description = "是否最终确认: 0-否，1-是")
    @SrmLength(max = 100)
    private String affirm;
    /**
     * 状态：0-新建，1-已确认，2-重新确认
     */
    @Excel(name = "状态：0-新建，1-已确认，2-重新确认", width = 15)
    @TableField("status")
    @Schema(description = "状态：0-新建，1-已确认，2-重新确认")
    @SrmLength(max = 100)
    private String status;
    /**
     * 通知书内容
     */
    @Excel(name = "通知书内容", width = 15)
    @TableField("notice_content")
    @Schema(description = "通知书内容")
    private String noticeContent;
    /**
     * 模板库模板ID
     */
    @Excel(name = "模板库模板ID", width = 15)
    @TableField("template_library_id")
    @Schema(description = "模板库模板ID")
    private String templateLibraryId;
    /**
     * 模板标题
     */
    @Excel(name = "模板标题", width = 15)
    @TableField("template_title")
    @Schema(description = "模板标题")
    private String templateTitle;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
