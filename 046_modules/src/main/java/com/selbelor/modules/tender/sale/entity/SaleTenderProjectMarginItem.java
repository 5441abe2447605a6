/*
 * Holds one supplier's deposit payment row for a tender project as a plain MyBatis-Plus record,
 * with one field per column of table sale_tender_project_margin_item and no behaviour of its own.
 * Status, collection type and pay type are kept as short code strings such as "0" to "3", not
 * enums, and the @Dict names point at the dictionaries that give those codes their labels. The
 * fbk1 to fbk5 fields are spare text columns that carry no fixed meaning here.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

@Data
@TableName("sale_tender_project_margin_item")
@Tag(name = "sale_tender_project_margin_item对象", description = "保证金缴纳信息行-供应商")
public class SaleTenderProjectMarginItem extends BaseHeadEntity {
    /**
     * Fixes the serialization id, so serialized instances keep the same id as fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;
    @TableField("head_id")
    @Schema(description = "保证金缴纳信息头Id")
    @SrmLength(max = 50)
    private String headId;
    /** 招标项目id */
    @Excel(name = "招标项目id", width = 15)
    @TableField("tender_project_id")
    @Schema(description = "招标项目id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /** 分包Id */
    @Excel(name = "分包Id", width = 15)
    @TableField("subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;
    /** 管理id(供应商/采购保证金行Id) */
    @Excel(name = "管理id(供应商/采购保证金行Id)", width = 15)
    @TableField("relation_id")
    @Schema(description = "管理id(供应商/采购保证金行Id)")
    @SrmLength(max = 50)
    private String relationId;
    /** 投标单位账号 */
    @Excel(name = "投标单位账号", width = 15)
    @TableField("supplier_account")
    @Schema(description = "投标单位账号")
    @SrmLength(max = 50)
    private String supplierAccount;
    /** 投标单位名称 */
    @Excel(name = "投标单位名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "投标单位名称")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /** 担保人 */
    @Excel(name = "担保人", width = 15)
    @TableField("guarantor")
    @Schema(description = "担保人")
    @KeyWord
    @SrmLength(max = 100)
    private String guarantor;
    /** 保函金额/汇款金额 */
    @Excel(name = "保函金额/汇款金额", width = 15)
    @TableField("amount")
    @Schema(description = "保函金额/汇款金额")
    @SrmLength(max = 12)
    private BigDecimal amount;
    /** 状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝 */
    @Excel(name = "状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝", width = 15)
    @TableField("status")
    @Schema(description = "状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝")
    @Dict("tenderMarginItemStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * 保证金收取方式：
     * 0-虚拟子账号托管、
     * 1-其他、
     * 2-保函
     */
    @Excel(name = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函", width = 15)
    @TableField("margin_collection_type")
    @Schema(description = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函")
    @Dict("saleMarginCollectionType")
    @SrmLength(max = 100)
    private String marginCollectionType;
    /** 缴纳方式：0-电汇、1-现金、2-支票 */
    @Excel(name = "缴纳方式：0-电汇、1-现金、2-支票", width = 15)
    @TableField("pay_type")
    @Schema(description = "缴纳方式：0-电汇、1-现金、2-支票")
    @Dict("tenderMarginPayType")
    @SrmLength(max = 100)
    private String payType;
    /** 汇款账号 */
    @Excel(name = "汇款账号", width = 15)
    @TableField("pay_account")
    @Schema(description = "汇款账号")
    @SrmLength(max = 50)
    private String payAccount;
    /** 汇款账号名称 */
    @Excel(name = "汇款账号名称", width = 15)
    @TableField("pay_name")
    @Schema(description = "汇款账号名称")
    @SrmLength(max = 100)
    private String payName;
    /** 开户行 */
    @Excel(name = "开户行", width = 15)
    @TableField("bank_name")
    @Schema(description = "开户行")
    @SrmLength(max = 100)
    private String bankName;
    /** 备注 */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /** fbk1 */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /** fbk2 */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /** fbk3 */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /** fbk4 */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /** fbk5 */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
}
