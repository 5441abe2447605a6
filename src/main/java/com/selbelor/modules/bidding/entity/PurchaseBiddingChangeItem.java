/*
 * Maps one row of the purchase_bidding_change_item table through MyBatis-Plus, recording a single
 * field change that belongs to a head record. Each row names the changed field by code and type
 * and keeps its original value, its changed value and a remark, plus ten reserved string columns
 * fbk1 to fbk10. Lombok generates the accessors, and every column carries an SrmLength maximum.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this. Because callSuper is false, equals and hashCode
 * compare only the fields declared here, so two rows that differ only in inherited BaseEntity
 * fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper=false)
@TableName("purchase_bidding_change_item")
@ApiModel(value="purchase_bidding_change_item对象", description="采购投标单变更行")
@Accessors(chain = true)
public class PurchaseBiddingChangeItem extends BaseEntity{

	/**
	 * Fixing the version keeps serialized instances compatible across builds of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Links this change line to its head row; at most 50 characters.
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 2)
	@SrmLength(max = 50)
	private String headId;

	/**
	 * Tagged with the biddingChangeFieldCode dictionary, so stored codes are expected to come from
	 * that dictionary.
	 */
	@TableField(value = "field_code")
	@ApiModelProperty(value = "字段编码", position = 3)
    @Dict(dicCode = "biddingChangeFieldCode")
	@SrmLength(max = 100)
	private String fieldCode;

	@TableField(value = "field_type")
	@ApiModelProperty(value = "字段类型", position = 4)
	@SrmLength(max = 100)
	private String fieldType;

	/**
	 * Old and new values are both plain strings capped at 100 characters whatever fieldType says,
	 * so numbers or dates are held as text.
	 */
	@TableField(value = "field_original_value")
	@ApiModelProperty(value = "字段原始值", position = 5)
	@SrmLength(max = 100,scopeTitle = "原始值",scopeI18key = "i18n_title_originalValue")
	private String fieldOriginalValue;

	@TableField(value = "field_value")
	@ApiModelProperty(value = "变更值", position = 6)
	@SrmLength(max = 100,scopeTitle = "变更值",scopeI18key = "i18n_title_changeValue")
	private String fieldValue;

	/**
	 * The remark allows 1000 characters, ten times the value columns.
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 7)
	@SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_massProdHeade098_remark")
	private String remark;

	/**
	 * 预留字段1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 8)
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * 预留字段2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 9)
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * 预留字段3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 10)
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * 预留字段4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 11)
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * 预留字段5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 12)
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * 预留字段6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 13)
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * 预留字段7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 14)
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * 预留字段8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 15)
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * 预留字段9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 16)
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * 预留字段10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 17)
	@SrmLength(max = 100)
	private String fbk10;

}
