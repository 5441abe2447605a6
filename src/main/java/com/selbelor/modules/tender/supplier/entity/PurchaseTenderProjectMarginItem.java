/*
 * Holds one margin-payment row of a tender project, mapped by MyBatis-Plus to table
 * purchase_tender_project_margin_item, with each field bound to its column through @TableField.
 * The same fields carry Excel column labels, Swagger documentation order, @SrmLength length
 * limits, and @Dict codes for status, collection type and pay type, which are stored as code
 * strings such as "0" to "3". Lombok generates accessors, and chain = true makes each setter
 * return this, so setHeadId(a).setAmount(b) works. Because callSuper = false, equals and hashCode
 * compare only fields declared here and ignore those inherited from BaseHeadEntity.
 */
package com.selbelor.modules.tender.supplier.entity;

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

/**
 * @Description: purchase_tender_project_margin_item对象
 */
@TableName("purchase_tender_project_margin_item")
@ApiModel(value="purchase_tender_project_margin_item对象", description="保证金缴纳信息行")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false )
public class PurchaseTenderProjectMarginItem extends BaseHeadEntity {

	/**
	 * Pins the serialization identifier, so the JVM does not compute one from the class shape and
	 * adding a field does not by itself change it; changing this value makes instances serialized
	 * under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**保证金缴纳信息头Id*/
    @TableField(value = "head_id")
	@ApiModelProperty(value = "保证金缴纳信息头Id", position = 2)
	@SrmLength(max = 50)
    private java.lang.String headId;

	/**招标项目id*/
	@Excel(name = "招标项目id", width = 15.00d)
    @TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目id", position = 3)
	@SrmLength(max = 50)
    private java.lang.String tenderProjectId;

	/**分包Id*/
	@Excel(name = "分包Id", width = 15.00d)
    @TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 4)
	@SrmLength(max = 50)
    private java.lang.String subpackageId;

	/**管理id(供应商/采购保证金行Id)*/
	@Excel(name = "管理id(供应商/采购保证金行Id)", width = 15.00d)
    @TableField(value = "relation_id")
	@ApiModelProperty(value = "管理id(供应商/采购保证金行Id)", position = 5)
	@SrmLength(max = 50)
    private java.lang.String relationId;

	/**投标单位账号*/
	@Excel(name = "投标单位账号", width = 15.00d)
    @TableField(value = "supplier_account")
	@ApiModelProperty(value = "投标单位账号", position = 6)
	@SrmLength(max = 50)
    private java.lang.String supplierAccount;

	/**投标单位名称*/
	@Excel(name = "投标单位名称", width = 15.00d)
    @TableField(value = "supplier_name")
	@ApiModelProperty(value = "投标单位名称", position = 7)
	@KeyWord
	@SrmLength(max = 100)
    private java.lang.String supplierName;

	/**担保人*/
	@Excel(name = "担保人", width = 15.00d)
    @TableField(value = "guarantor")
	@ApiModelProperty(value = "担保人", position = 8)
	@KeyWord
	@SrmLength(max = 100)
    private java.lang.String guarantor;

	/**保函金额/汇款金额*/
	@Excel(name = "保函金额/汇款金额", width = 15.00d)
    @TableField(value = "amount")
	@ApiModelProperty(value = "保函金额/汇款金额", position = 9)
	@SrmLength(max = 12)
    private java.math.BigDecimal amount;

	/**状态*/
	@Excel(name = "状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝", width = 15.00d)
    @TableField(value = "status")
	@ApiModelProperty(value = "状态：0-新建, 1-未确认, 2-已确认, 3-已拒绝", position = 10)
    @Dict(dicCode = "tenderMarginItemStatus")
	@SrmLength(max = 100)
    private java.lang.String status;

	/**保证金收取方式*/
	@Excel(name = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函", width = 15.00d)
    @TableField(value = "margin_collection_type")
	@ApiModelProperty(value = "保证金收取方式：0-虚拟子账号托管、1-其他、2-保函", position = 11)
	@Dict(dicCode = "saleMarginCollectionType")
	@SrmLength(max = 100)
    private java.lang.String marginCollectionType;

	/**缴纳方式*/
	@Excel(name = "缴纳方式：0-电汇、1-现金、2-支票", width = 15.00d)
    @TableField(value = "pay_type")
	@ApiModelProperty(value = "缴纳方式：0-电汇、1-现金、2-支票", position = 12)
    @Dict(dicCode = "tenderMarginPayType")
	@SrmLength(max = 100)
    private java.lang.String payType;

	/**汇款账号*/
	@Excel(name = "汇款账号", width = 15.00d)
    @TableField(value = "pay_account")
	@ApiModelProperty(value = "汇款账号", position = 13)
	@SrmLength(max = 50)
    private java.lang.String payAccount;

	/**汇款账号名称*/
	@Excel(name = "汇款账号名称", width = 15.00d)
    @TableField(value = "pay_name")
	@ApiModelProperty(value = "汇款账号名称", position = 14)
	@SrmLength(max = 100)
    private java.lang.String payName;

	/**开户行*/
	@Excel(name = "开户行", width = 15.00d)
    @TableField(value = "bank_name")
	@ApiModelProperty(value = "开户行", position = 15)
	@SrmLength(max = 100)
    private java.lang.String bankName;

	/**备注*/
	@Excel(name = "备注", width = 15.00d)
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 16)
	@SrmLength(max = 1000)
    private java.lang.String remark;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15.00d)
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 17)
	@SrmLength(max = 100)
    private java.lang.String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15.00d)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 18)
	@SrmLength(max = 100)
    private java.lang.String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15.00d)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 19)
	@SrmLength(max = 100)
    private java.lang.String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15.00d)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 20)
	@SrmLength(max = 100)
    private java.lang.String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15.00d)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 21)
	@SrmLength(max = 100)
    private java.lang.String fbk5;

}
