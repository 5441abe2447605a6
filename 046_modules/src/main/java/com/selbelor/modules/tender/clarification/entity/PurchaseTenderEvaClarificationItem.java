/*
 * Maps each row of the purchase_tender_eva_clarification_item table to an object through
 * MyBatis-Plus, with each field tied to its column by @TableField. A row links to its
 * clarification head through headId and carries the subpackage and tender project ids, the
 * supplier's account, name and real name, the reply text, and ten spare string columns. @SrmLength
 * caps each string at 50 or 100 characters, except replyContent, which has no cap. headId is the
 * only field not marked with @Excel.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, toString, equals and hashCode. Because callSuper is false,
 * equals and hashCode compare only the fields declared in this class. Two rows that differ only in
 * fields inherited from BaseEntity therefore compare equal, which matters if instances are placed
 * in sets or used as map keys.
 */
@Data
@TableName("purchase_tender_eva_clarification_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_eva_clarification_item对象", description = "采购评标澄清行")
public class PurchaseTenderEvaClarificationItem extends BaseEntity {

	/**
	 * Fixed at 1L so the serialized form stays compatible when the class is recompiled. Changing
	 * it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/** 澄清头id */
	@TableField(value = "head_id")
	@Schema(description = "澄清头id")
	@SrmLength(max = 50)
	private String headId;

	/** 分包Id */
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
	@Schema(description = "分包Id")
	@SrmLength(max = 50)
	private String subpackageId;

	/** 招标项目id */
	@Excel(name = "招标项目Id", width = 15)
	@TableField(value = "tender_project_id")
	@Schema(description = "招标项目Id")
	@SrmLength(max = 50)
	private String tenderProjectId;

	/** 供应商账号 */
	@Excel(name = "供应商账号", width = 15)
	@TableField(value = "supplier_account")
	@Schema(description = "供应商账号")
	@SrmLength(max = 50)
	private String supplierAccount;

	/** 供应商名称 */
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;

	/** 回复内容 */
	@Excel(name = "回复内容", width = 15)
	@TableField(value = "reply_content")
	@Schema(description = "回复内容")
	private String replyContent;

	/** 供应商真实姓名 */
	@Excel(name = "供应商真实姓名", width = 15)
	@TableField(value = "real_name")
	@Schema(description = "供应商真实姓名")
	@SrmLength(max = 100)
	private String realName;

	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;
	/** 备用字段 */
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;
}
