/*
 * Maps one row of the contract_item_custom_2 table to a Java object through MyBatis-Plus, binding
 * each field to the column named in its @TableField annotation. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so no accessors are written here. Every field
 * is a String carrying a declared @SrmLength maximum of either 50 or 100. Columns not declared
 * here are not mapped by this class.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: contract_item_custom_2
 */
@Data
@TableName("contract_item_custom_2")
@Tag(name = "contract_item_custom_2对象", description = "合同备用表")
@ReadConfig(ReadConfigType.ITEM)
public class ContractItemCustom2 extends BaseEntity {

	/**
	 * Fixed version id for Java serialization; changing it makes objects serialized under the old
	 * value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Bound to column head_id; its declared maximum of 50 is half the 100 used by most fields, so
	 * any value copied in from a longer field must fit this tighter limit.
	 */
	@TableField(value = "head_id")
	@Schema(description = "合同头id")
	@SrmLength(max = 50)
	private String headId;

	/**
	 * Bound to column to_els_account and, like headId, limited to a declared maximum of 50.
	 */
	@TableField(value = "to_els_account")
	@Schema(description = "销售ELSAccount")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**
	 * Bound to column contract_number with a declared maximum of 100.
	 */
	@TableField(value = "contract_number")
	@Schema(description = "合同单号")
	@SrmLength(max = 100)
	private String contractNumber;

	/**
	 * Bound to column item_number; kept as a String, so values sort and compare as text, for
	 * example "10" before "9".
	 */
	@TableField(value = "item_number")
	@Schema(description = "行号")
	@SrmLength(max = 100)
	private String itemNumber;

	/**
	 * First of thirty spare columns, fbk1 through fbk30, each mapped the same way: a String, its
	 * own fbkN column and a declared maximum of 100.
	 */
	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;

	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;

	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;

	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;

	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;

	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;

	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;

	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;

	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;

	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;

	@TableField(value = "fbk11")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk11;

	@TableField(value = "fbk12")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk12;

	@TableField(value = "fbk13")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk13;

	@TableField(value = "fbk14")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk14;

	@TableField(value = "fbk15")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk15;

	@TableField(value = "fbk16")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk16;

	@TableField(value = "fbk17")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk17;

	@TableField(value = "fbk18")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk18;

	@TableField(value = "fbk19")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk19;

	@TableField(value = "fbk20")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk20;

	@TableField(value = "fbk21")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk21;

	@TableField(value = "fbk22")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk22;

	@TableField(value = "fbk23")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk23;

	@TableField(value = "fbk24")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk24;

	@TableField(value = "fbk25")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk25;

	@TableField(value = "fbk26")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk26;

	@TableField(value = "fbk27")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk27;

	@TableField(value = "fbk28")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk28;

	@TableField(value = "fbk29")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk29;

	/**
	 * Last spare column; a further field would need both a matching column in
	 * contract_item_custom_2 and the same three annotations to be mapped.
	 */
	@TableField(value = "fbk30")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk30;
}
