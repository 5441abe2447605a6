/*
 * Maps one row of the purchase_bidding_change_item table through MyBatis-Plus, holding a single
 * field change on a bidding record: the field's code and type, its value before and after, a
 * remark, and ten spare text columns. Lombok's @Data generates the accessors, and each column
 * carries an @SrmLength maximum.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 采购投标单变更行
 */
@Data
@TableName("purchase_bidding_change_item")
@Tag(name = "purchase_bidding_change_item对象", description = "采购投标单变更行")
public class PurchaseBiddingChangeItem extends BaseEntity {
	private static final long serialVersionUID = 1L;

	@TableField("head_id")
	@Schema(description = "头id")
	@SrmLength(max = 50)
	private String headId;
	@TableField("field_code")
	@Schema(description = "字段编码")
	@Dict("biddingChangeFieldCode")
	@SrmLength(max = 100)
	private String fieldCode;
	@TableField("field_type")
	@Schema(description = "字段类型")
	@SrmLength(max = 100)
	private String fieldType;
	/**
	 * The old and new values are both plain strings of at most 100 characters whatever fieldType
	 * says, so non-text values must be written as text.
	 */
	@TableField("field_original_value")
	@Schema(description = "字段原始值")
	@SrmLength(max = 100,scopeTitle = "原始值",scopeI18key = "i18n_title_originalValue")
	private String fieldOriginalValue;
	@TableField("field_value")
	@Schema(description = "变更值")
	@SrmLength(max = 100,scopeTitle = "变更值",scopeI18key = "i18n_title_changeValue")
	private String fieldValue;
	/**
	 * The remark allows 1000 characters, ten times the other free-text columns.
	 */
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_massProdHeade098_remark")
	private String remark;
	/**
	 * fbk1 to fbk10 are generic spare columns; no code here gives them a meaning, and each is
	 * capped at 100 characters.
	 */
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
