/*
 * Maps one row of the purchase_tender_custom_column table through MyBatis-Plus, each field bound
 * to its column by @TableField, to describe a dynamic column definition for a bid letter. The
 * definition holds the column name, field name, category, data type, an optional dictionary code,
 * which party fills it in, and an Integer required flag read through the yn dictionary. The other
 * @Dict annotations name the dictionaries for category, type and input party, and @SrmLength caps
 * the string fields at 100 characters. Lombok @Data generates accessors, equals, hashCode and
 * toString, and ten spare fbk fields carry unnamed extra values.
 */
package com.selbelor.modules.tender.column.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_custom_column
 */
@Data
@TableName("purchase_tender_custom_column")
@Tag(name = "purchase_tender_custom_column对象", description = "招标平台-投标函-动态列")
public class TenderCustomColumn extends BaseHeadEntity {
	/**
	 * An explicit constant stops Java serialization from computing an ID from the class structure,
	 * so adding or removing fields such as the fbk spares keeps previously serialized instances
	 * readable. Changing this value makes those instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 列名
	 */
    @Schema(description = "列名")
	@TableField(value = "name")
    @KeyWord
    @SrmLength(max = 100)
	private String name;

	/**
	 * 字段名
	 */
    @Schema(description = "字段名")
	@TableField(value = "column_field_name")
    @SrmLength(max = 100)
	private String columnFieldName;

	/**
	 * 字段类别
	 */
    @Schema(description = "字段类别：0-物料列（废弃），1-投标报价列，2-其他列")
	@TableField(value = "field_category")
    @Dict("customerFieldCategory")
    @SrmLength(max = 100)
	private String fieldCategory;

	/**
	 * 字段类型
	 */
    @Schema(description = "字段类型：string-文本，number-数字，date-日期，dict-数据字典")
	@TableField(value = "field_type")
    @Dict("columnDataType")
    @SrmLength(max = 100)
	private String fieldType;

	/**
	 * 数据字典
	 */
    @Schema(description = "数据字典")
	@TableField(value = "dict_code")
    @SrmLength(max = 100)
	private String dictCode;

	/**
	 * 输入单位
	 */
    @Schema(description = "输入单位：0-投标单位，1-招标单位")
	@TableField(value = "input_org")
    @Dict("customerFieldInputOrg")
    @SrmLength(max = 100)
	private String inputOrg;

	/**
	 * 是否必填:0-否，1-是
	 */
    @Schema(description = "是否必填:0-否，1-是")
	@TableField(value = "is_must")
    @Dict("yn")
	private Integer must;

	/**
	 * fbk1
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
    @Schema(description = "备用字段")
	@TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;

}
