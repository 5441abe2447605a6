/*
 * Holds a tender margin (deposit) head record that ties a tender project, a subpackage and a
 * bidding supplier to that supplier's margin amounts and payment status. MyBatis-Plus maps the
 * class to the purchase_tender_project_margin_head table, and each field is bound explicitly to
 * its snake_case column. Lombok generates the accessors, and its chained setters return the object
 * itself, so several values can be set in one expression. The amounts are BigDecimal so decimal
 * money values are kept exactly rather than rounded as binary floating point would be. Every field
 * carries a maximum length through SrmLength, and the Swagger annotations describe each field for
 * the API documentation.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared in this class
 * and ignore everything inherited from BaseHeadEntity, so two records that differ only in
 * inherited values count as equal. The generated toString likewise lists only these fields, since
 * Lombok's ToString also leaves out the superclass by default.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_tender_project_margin_head")
@ApiModel(value = "purchase_tender_project_margin_head对象",
        description = "保证金缴纳信息行头")
public class PurchaseTenderProjectMarginHead extends BaseHeadEntity {

    /**
     * Fixes the serialization version so Java serialization uses this value instead of computing
     * one from the class structure, which means adding or removing fields does not by itself make
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 管理Id
     */
    @Excel(name = "管理id(供应商/采购保证金行Id)", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "管理id(供应商/采购保证金头Id)",
            position = 5)
    @SrmLength(max = 50)
    private String relationId;
    
    /** 招标项目id */
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 2)
    @SrmLength(max = 50)
    private String tenderProjectId;
    
    /** 分包Id */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 3)
    @SrmLength(max = 50)
    private String subpackageId;
    
    /** 投标单位账号 */
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "投标单位账号", position = 4)
    @SrmLength(max = 50)
    private String supplierAccount;
    
    /** 投标单位名称 */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "投标单位名称", position = 5)
    @SrmLength(max = 100)
    private String supplierName;
    
    /** 保证金编号 */
    @TableField(value = "margin_number")
    @ApiModelProperty(value = "保证金编号", position = 6)
    @SrmLength(max = 100)
    private String marginNumber;
    
    
    /** 应缴金额 */
    @TableField(value = "due_amount")
    @ApiModelProperty(value = "应缴金额", position = 8)
    @SrmLength(max = 12)
    private BigDecimal dueAmount;
    
    /** 已缴总额 */
    @TableField(value = "paid_total_amount")
    @ApiModelProperty(value = "已缴总额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal paidTotalAmount;
    
    /** 已缴金额余额 */
    @TableField(value = "paid_amount")
    @ApiModelProperty(value = "已缴金额余额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal paidAmount;
    
    /** 保函已缴金额 */
    @TableField(value = "guarantee_paid_amount")
    @ApiModelProperty(value = "保函已缴金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal guaranteePaidAmount;
    
    /** 冻结金额 */
    @TableField(value = "frozen_amount")
    @ApiModelProperty(value = "冻结金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal frozenAmount;
    
    /** 抵扣金额 */
    @TableField(value = "deduct_amount")
    @ApiModelProperty(value = "抵扣金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal deductAmount;
    
    /** 状态：0-未缴纳, 1-部分缴纳, 2-已缴纳, 3-已退款 */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-未缴纳, 1-部分缴纳, 2-已缴纳, 3-已退款", position = 10)
    @Dict(dicCode = "tenderMarginHeadStatus")
    @SrmLength(max = 100)
    private String status;
    
    /** 备注 */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 11)
    @SrmLength(max = 1000)
    private String remark;
    
    /** fbk1 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 12)
    @SrmLength(max = 100)
    private String fbk1;
    
    /** fbk2 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 13)
    @SrmLength(max = 100)
    private String fbk2;
    
    /** fbk3 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 14)
    @SrmLength(max = 100)
    private String fbk3;
    
    /** fbk4 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 15)
    @SrmLength(max = 100)
    private String fbk4;
    
    /** fbk5 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 16)
    @SrmLength(max = 100)
    private String fbk5;

}
