/*
 * Maps one line of a supplier-side deposit payment record to the sale_tender_project_margin_item
 * table through MyBatis-Plus, tying it to its header row by headId and to a tender project and
 * subpackage by their ids. Lombok generates the accessors, and because setters are chained each
 * returns this, so a row can be filled in one expression. Equality and hashing use only the fields
 * declared here and ignore anything inherited from BaseHeadEntity, so two rows that differ only in
 * inherited values compare equal. Status, collection type and payment type hold short code strings
 * tied to the dictionaries named in their @Dict annotations, while @Excel and @ApiModelProperty
 * set the column labels and documentation order.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * 保证金缴纳信息单据行
 * @Description: 保证金缴纳信息单据行
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_tender_project_margin_item")
@ApiModel(value = "sale_tender_project_margin_item对象", description = "保证金缴纳信息行-供应商")
public class SaleTenderProjectMarginItem extends BaseHeadEntity {
    /**
     * Java serialization checks this constant when it reads back a stored instance. Keeping it
     * fixed lets instances written before a compatible change, such as adding another column
     * field, still deserialize. A JVM-computed value would change with the field list and reject
     * them.
     */
    private static final long serialVersionUID = 1L;

    /**保证金缴纳信息单据头表ID*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "保证金缴纳信息头Id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**招标项目id*/
    @Excel(name = "招标项目id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id", position = 3)
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**分包id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id", position = 4)
    @SrmLength(max = 50)
    private String subpackageId;

    /**管理id(供应商/采购保证金行Id)*/
    @Excel(name = "管理id(供应商/采购保证金行Id)", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "管理id(供应商/采购保证金行Id)", position = 5)
    @SrmLength(max = 50)
    private String relationId;

    /**投标单位账号*/
    @Excel(name = "投标单位账号", width = 15)
    @TableField(value = "supplier_account")
    @ApiModelProperty(value = "投标单位账号", position = 6)
    @SrmLength(max = 50)
    private String supplierAccount;

    /**投标单位名称*/
    @Excel(name = "投标单位名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "投标单位名称", position = 7)
    @SrmLength(max = 100)
    @KeyWord
    private String supplierName;

    /**担保人*/
    @Excel(name = "担保人", width = 15)
    @TableField(value = "guarantor")
    @ApiModelProperty(value = "担保人", position = 8)
    @SrmLength(max = 100)
    @KeyWord
    private String guarantor;

    /**保函金额/汇款金额*/
    @Excel(name = "保函金额/汇款金额", width = 15)
    @TableField(value = "amount")
    @ApiModelProperty(value = "保函金额/汇款金额", position = 9)
    @SrmLength(max = 12)
    private BigDecimal amount;

    /**状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝*/
    @Excel(name = "状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝", position = 10)
    @Dict(dicCode = "tenderMarginItemStatus")
    @SrmLength(max = 100)
    private String status;

    /**保证金收取方式：0-虚拟子账号托管、1-其他、2-保函*/
    @Excel(name = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函", width = 15)
    @TableField(value = "margin_collection_type")
    @ApiModelProperty(value = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函", position = 11)
    @Dict(dicCode = "saleMarginCollectionType")
    @SrmLength(max = 100)
    private String marginCollectionType;

    /**缴纳方式：0-电汇、1-现金、2-支票*/
    @Excel(name = "缴纳方式：0-电汇、1-现金、2-支票", width = 15)
    @TableField(value = "pay_type")
    @ApiModelProperty(value = "缴纳方式：0-电汇、1-现金、2-支票", position = 12)
    @Dict(dicCode = "tenderMarginPayType")
    @SrmLength(max = 100)
    private String payType;

    /**汇款账号*/
    @Excel(name = "汇款账号", width = 15)
    @TableField(value = "pay_account")
    @ApiModelProperty(value = "汇款账号", position = 13)
    @SrmLength(max = 50)
    private String payAccount;

    /**汇款账号名称*/
    @Excel(name = "汇款账号名称", width = 15)
    @TableField(value = "pay_name")
    @ApiModelProperty(value = "汇款账号名称", position = 14)
    @SrmLength(max = 100)
    private String payName;

    /**开户行*/
    @Excel(name = "开户行", width = 15)
    @TableField(value = "bank_name")
    @ApiModelProperty(value = "开户行", position = 15)
    @SrmLength(max = 100)
    private String bankName;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 16)
    @SrmLength(max = 1000)
    private String remark;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 17)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 18)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 19)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 20)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 21)
    @SrmLength(max = 100)
    private String fbk5;
}
