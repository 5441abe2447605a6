/*
 * Maps one row of the tender_project_purchase_bid table through MyBatis-Plus. A row names the
 * purchasing unit, the supplier and its sub-account, the subpackage and project being bid on,
 * consortium and contact details, source, status, ten spare columns and the template used. Each
 * field is bound to its column by @TableField, given Swagger text and order, capped by @SrmLength,
 * and in some cases tagged with a @Dict code or @KeyWord. Lombok @Data supplies getters, equals,
 * hashCode and toString; with callSuper = false, equality compares only the fields declared here,
 * not those inherited from BaseCheckTypeEntity. The setters below return the entity so calls can
 * be chained.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: tender_project_purchase_bid对象
 */
@TableName("tender_project_purchase_bid")
@ApiModel(value="tender_project_purchase_bid对象", description="供应商投标项目购标表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class TenderProjectPurchaseBid extends BaseCheckTypeEntity {

	/**
	 * Fixed version for Java serialization; changing it makes previously serialized instances fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 采购单位账号 **/
	@ApiModelProperty(value = "招标单位账号", position = 2)
	@TableField("purchase_enterprise_account")
	@SrmLength(max = 50)
	private String purchaseEnterpriseAccount;
	/** 采购单位名称 **/
	@ApiModelProperty(value = "招标单位名称", position = 3)
	@TableField("purchase_enterprise_name")
	@KeyWord
	@SrmLength(max = 100)
	private String purchaseEnterpriseName;
	/** 供应商账号 **/
	@ApiModelProperty(value = "供应商账号", position = 4)
	@TableField("supplier_account")
	@SrmLength(max = 50)
	private String supplierAccount;
	/** 供应商子账号 **/
	@ApiModelProperty(value = "供应商子账号", position = 4)
	@TableField("supplier_sub_account")
	@SrmLength(max = 50)
	private String supplierSubAccount;
	/** 供应商名称 **/
	@ApiModelProperty(value = "供应商名称", position = 4)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/** 分包唯一标识 **/
	@ApiModelProperty(value = "分包唯一标识", position = 5)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;
	/** 分包名称 **/
	@Excel(name = "分包名称", width = 15)
	@TableField("subpackage_name")
	@ApiModelProperty(value = "分包名称", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String subpackageName;
	/** 项目ID **/
	@ApiModelProperty(value = "项目ID", position = 6)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private String tenderProjectId;
	/** 项目编号 **/
	@ApiModelProperty(value = "项目编号", position = 7)
	@TableField("tender_project_number")
	@KeyWord
	@SrmLength(max = 100)
	private String tenderProjectNumber;
	/** 项目名称 **/
	@ApiModelProperty(value = "项目名称", position = 8)
	@TableField("tender_project_name")
	@KeyWord
	@SrmLength(max = 100)
	private String tenderProjectName;

	/**
	 * Whether the project lets bidders form a consortium, stored as the string "0" (not allowed)
	 * or "1" (allowed) and translated through the yn dictionary. Because it is a String,
	 * comparisons must use "1".equals(...) rather than numeric checks. Its counterpart combination
	 * below, mapped to is_combination, records whether this particular purchase is made by a
	 * consortium.
	 */
	@TableField("consortium_bidding")
	@ApiModelProperty(value = "是否允许联合体投标：0-不允许，1-允许", position = 6)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String consortiumBidding;

	/** 是否联合体 **/
	@ApiModelProperty(value = "是否联合体：0-否，1-是", position = 9)
	@TableField("is_combination")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String combination;

	/** 联合体名称 **/
	@ApiModelProperty(value = "联合体名称", position = 10)
	@TableField("combination_name")
	@SrmLength(max = 100)
	private String combinationName;

	/**
	 * Contact person for this purchase record, at most 100 characters.
	 */
	@ApiModelProperty(value = "联系人", position = 11)
	@TableField(value = "contacts")
	@SrmLength(max = 100)
	private String contacts;

	/**
	 * Phone kept as free text up to 100 characters, so separators, extensions or several numbers
	 * are stored as entered rather than normalised.
	 */
	@ApiModelProperty(value = "联系人电话", position = 12)
	@TableField(value = "contacts_phone")
	@SrmLength(max = 100)
	private String contactsPhone;

	/**
	 * Free-form remark, the only field here allowed 1000 characters; every other field is capped
	 * at 50 or 100.
	 */
	@ApiModelProperty(value = "备注", position = 13)
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	private String remark;

	/** 数据来源：0-线上，1-线下 **/
	@ApiModelProperty(value = "数据来源：0-线上，1-线下", position = 14)
	@TableField("source_type")
	@Dict(dicCode = "tenderSourceType")
	@SrmLength(max = 100)
	private String sourceType;
	/** 购标状态 **/
	@ApiModelProperty(value = "购标状态：0-新建，1-待确认,2-已确认", position = 15)
	@TableField("status")
	@Dict(dicCode = "tenderProjectPurchaseBidStatus")
	@SrmLength(max = 100)
	private String status;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/** 备用字段 **/
	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/** 模板名称 **/
	@ApiModelProperty(value = "模板名称", position = 26)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;
	/** 模板账号 **/
	@ApiModelProperty(value = "模板账号", position = 27)
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	/** 模板版本 **/
	@ApiModelProperty(value = "模板版本", position = 28)
	@TableField("template_version")
	@SrmLength(max = 100)
	private String templateVersion;

	/** 模板编码 **/
	@ApiModelProperty(value = "模板编码", position = 29)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;


	public TenderProjectPurchaseBid setPurchaseEnterpriseAccount(String purchaseEnterpriseAccount) {
		this.purchaseEnterpriseAccount = purchaseEnterpriseAccount;
		// Returning this lets calls chain, e.g. new
		// TenderProjectPurchaseBid().setSupplierAccount(acc).setSupplierName(name).setStatus("0")
		// builds a record in the new status in one expression.
		return this;
	}

	public TenderProjectPurchaseBid setPurchaseEnterpriseName(String purchaseEnterpriseName) {
		this.purchaseEnterpriseName = purchaseEnterpriseName;
		return this;
	}

	public TenderProjectPurchaseBid setSupplierAccount(String supplierAccount) {
		this.supplierAccount = supplierAccount;
		return this;
	}

	public TenderProjectPurchaseBid setSupplierSubAccount(String supplierSubAccount) {
		this.supplierSubAccount = supplierSubAccount;
		return this;
	}

	public TenderProjectPurchaseBid setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	/**
	 * The subpackage id is limited to 50 characters while its name, set next, may be 100; the two
	 * are stored independently, so callers must keep them consistent.
	 */
	public TenderProjectPurchaseBid setSubpackageId(String subpackageId) {
		this.subpackageId = subpackageId;
		return this;
	}

	public TenderProjectPurchaseBid setSubpackageName(String subpackageName) {
		this.subpackageName = subpackageName;
		return this;
	}

	public TenderProjectPurchaseBid setTenderProjectId(String tenderProjectId) {
		this.tenderProjectId = tenderProjectId;
		return this;
	}

	public TenderProjectPurchaseBid setTenderProjectNumber(String tenderProjectNumber) {
		this.tenderProjectNumber = tenderProjectNumber;
		return this;
	}

	public TenderProjectPurchaseBid setTenderProjectName(String tenderProjectName) {
		this.tenderProjectName = tenderProjectName;
		return this;
	}

	/**
	 * Takes the "0"/"1" string form; any other string is stored as is, since nothing here checks
	 * it against the yn dictionary.
	 */
	public TenderProjectPurchaseBid setConsortiumBidding(String consortiumBidding) {
		this.consortiumBidding = consortiumBidding;
		return this;
	}

	public TenderProjectPurchaseBid setCombination(String combination) {
		this.combination = combination;
		return this;
	}

	public TenderProjectPurchaseBid setCombinationName(String combinationName) {
		this.combinationName = combinationName;
		return this;
	}

	public TenderProjectPurchaseBid setContacts(String contacts) {
		this.contacts = contacts;
		return this;
	}

	public TenderProjectPurchaseBid setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
		return this;
	}

	public TenderProjectPurchaseBid setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * Source follows the tenderSourceType dictionary, "0" for online and "1" for offline entry,
	 * and is stored without checking.
	 */
	public TenderProjectPurchaseBid setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	/**
	 * Status follows the tenderProjectPurchaseBidStatus dictionary: "0" new, "1" awaiting
	 * confirmation, "2" confirmed. This setter enforces no order of transitions, so a record can
	 * go straight from "0" to "2".
	 */
	public TenderProjectPurchaseBid setStatus(String status) {
		this.status = status;
		return this;
	}

	/**
	 * The fbk1 to fbk10 setters all follow the same pattern, each writing its own spare column
	 * capped at 100 characters.
	 */
	public TenderProjectPurchaseBid setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public TenderProjectPurchaseBid setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public TenderProjectPurchaseBid setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public TenderProjectPurchaseBid setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public TenderProjectPurchaseBid setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public TenderProjectPurchaseBid setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public TenderProjectPurchaseBid setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public TenderProjectPurchaseBid setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public TenderProjectPurchaseBid setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public TenderProjectPurchaseBid setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	/**
	 * Template fields: the account is capped at 50 characters, and the name, version and number at
	 * 100. The version is a string, so if compared as text "10" sorts before "9".
	 */
	public TenderProjectPurchaseBid setTemplateName(String templateName) {
		this.templateName = templateName;
		return this;
	}

	public TenderProjectPurchaseBid setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public TenderProjectPurchaseBid setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	/**
	 * Last of the chained setters; like the rest it returns this, so it can end or continue a
	 * chain.
	 */
	public TenderProjectPurchaseBid setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}
}
