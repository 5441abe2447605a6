/*
 * Holds one supplier's bid-purchase record for a tender project subpackage as a MyBatis-Plus row
 * of table tender_project_purchase_bid, with more columns inherited from BaseCheckTypeEntity. Each
 * field is a String bound to its column by @TableField and capped by @SrmLength: 50 for accounts
 * and ids, 1000 for remark, 100 for the rest. Lombok @Data generates accessors, equals, hashCode
 * and toString, so no logic is hand-written. Coded fields keep string codes such as status 0 new,
 * 1 pending, 2 confirmed, naming their dictionary through @Dict. Field combination maps to column
 * is_combination, and only subpackageName has an @Excel column.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * 供应商投标项目购标表
 *
 */
@Data
@TableName("tender_project_purchase_bid")
@Tag(name = "tender_project_purchase_bid对象", description="供应商投标项目购标表")
public class TenderProjectPurchaseBid extends BaseCheckTypeEntity {

	/**
	 * Pins the serialization version so that adding or removing the mapped fields below does not
	 * change the identifier that deserialization compares; change it only when previously
	 * serialized instances should be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/**招标单位账号*/
    @Schema(description = "招标单位账号")
    @TableField(value = "purchase_enterprise_account")
    @SrmLength(max = 50)
	private String purchaseEnterpriseAccount;

    /**招标单位名称*/
    @Schema(description = "招标单位名称")
    @TableField(value = "purchase_enterprise_name")
    @KeyWord
    @SrmLength(max = 100)
	private String purchaseEnterpriseName;

    /**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "supplier_account")
    @SrmLength(max = 50)
	private String supplierAccount;

    /**供应商子账号*/
    @Schema(description = "供应商子账号")
    @TableField(value = "supplier_sub_account")
    @SrmLength(max = 50)
    private String supplierSubAccount;

    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
	private String supplierName;

    /**分包唯一标识*/
    @Schema(description = "分包唯一标识")
    @TableField(value = "subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;

    /**分包名称*/
    @Excel(name = "分包名称", width = 15)
    @TableField(value = "subpackage_name")
    @Schema(description = "分包名称")
    @KeyWord
    @SrmLength(max = 100)
    private String subpackageName;

    /**项目ID*/
    @Schema(description = "项目ID")
    @TableField(value = "tender_project_id")
    @SrmLength(max = 50)
	private String tenderProjectId;

    /**项目编号*/
    @Schema(description = "项目编号")
    @TableField(value = "tender_project_number")
    @KeyWord
    @SrmLength(max = 100)
	private String tenderProjectNumber;

    /**项目名称*/
    @Schema(description = "项目名称")
    @TableField(value = "tender_project_name")
    @KeyWord
    @SrmLength(max = 100)
	private String tenderProjectName;

    /**是否允许联合体投标：0-不允许，1-允许*/
    @TableField(value = "consortium_bidding")
    @Schema(description = "是否允许联合体投标：0-不允许，1-允许")
    @Dict("yn")
    @SrmLength(max = 100)
	private String consortiumBidding;

    /**是否联合体：0-否，1-是*/
    @Schema(description = "是否联合体：0-否，1-是")
    @TableField(value = "is_combination")
    @Dict("yn")
    @SrmLength(max = 100)
	private String combination;

    /**联合体名称*/
    @Schema(description = "联合体名称")
    @TableField(value = "combination_name")
    @SrmLength(max = 100)
	private String combinationName;

    /**联系人*/
    @Schema(description = "联系人")
    @TableField(value = "contacts")
    @SrmLength(max = 100)
	private String contacts;

    /**联系人电话*/
    @Schema(description = "联系人电话")
    @TableField(value = "contacts_phone")
    @SrmLength(max = 100)
	private String contactsPhone;

    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
	private String remark;

    /**数据来源：0-线上，1-线下*/
    @Schema(description = "数据来源：0-线上，1-线下")
    @TableField(value = "source_type")
    @Dict("tenderSourceType")
    @SrmLength(max = 100)
	private String sourceType;

	/** 购标状态：0-新建，1-待确认,2-已确认 */
	@Schema(description = "购标状态：0-新建，1-待确认,2-已确认")
	@TableField(value = "status")
	@Dict("tenderProjectPurchaseBidStatus")
	@SrmLength(max = 100)
	private String status;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/** 备用字段 */
	@Schema(description = "备用字段")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/** 模板名称 */
	@Schema(description = "模板名称")
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private String templateName;

	/** 模板账号 */
	@Schema(description = "模板账号")
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private String templateAccount;

	/** 模板版本 */
	@Schema(description = "模板版本")
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/** 模板编码 */
	@Schema(description = "模板编码")
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private String templateNumber;

}
