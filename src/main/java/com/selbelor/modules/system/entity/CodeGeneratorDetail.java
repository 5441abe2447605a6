/*
 * Maps one row of els_code_generator_detail, a single ordered segment of a coding rule, linked to
 * its rule through generator_id. Each segment carries its position in seq, a value type (fixed,
 * variable, expression, enumeration or serial number), the value or variable name that type needs,
 * a length and substring begin and end positions. The is_serial_key column is stored as an Integer
 * flag in serialKey, unlike the String serialKey of CodeGeneratorSerial, which shares the
 * generator_id column. Lombok supplies accessors, chainable setters, and equals and hashCode that
 * ignore fields inherited from BaseEntity. Excel and Swagger annotations label the fields for
 * export and API docs, with generatorId left out of Excel export.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 编码规则明细实体类
 */
@SuppressWarnings("serial")
@Data
@TableName("els_code_generator_detail")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "els_code_generator_detail对象", description = "编码规则明细")
public class CodeGeneratorDetail extends BaseEntity {

	/**
	 * Kept constant so serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	@TableField(value = "generator_id")
	@ApiModelProperty(value = "id", position = 2)
	private java.lang.String generatorId;

	/**顺序*/
	@Excel(name = "顺序", width = 15)
	@TableField(value ="seq")
	@ApiModelProperty(value = "顺序", position = 3)
	private java.lang.Integer seq;

	/**取值类型：固定值、变量值、表达式、枚举值、流水号*/
	@Excel(name = "取值类型：固定值、变量值、表达式、枚举值、流水号", width = 15)
	@TableField(value ="value_type")
	@ApiModelProperty(value = "取值类型：固定值、变量值、表达式、枚举值、流水号", position = 4)
	private java.lang.String valueType;

	/**变量名*/
	@Excel(name = "变量名", width = 15)
	@TableField(value ="variable_name")
	@ApiModelProperty(value = "变量名", position = 5)
	private java.lang.String variableName;

	/**值内容与取值类型一一*/
	@Excel(name = "值内容与取值类型一一", width = 15)
	@TableField(value ="value")
	@ApiModelProperty(value = "值内容与取值类型一一", position = 6)
	private java.lang.String value;

	/**值长度*/
	@Excel(name = "值长度", width = 15)
	@TableField(value ="value_length")
	@ApiModelProperty(value = "值长度", position = 7)
	private java.lang.Integer valueLength;

	/**长度截取开始位置*/
	@Excel(name = "长度截取开始位置", width = 15)
	@TableField(value ="substring_begin")
	@ApiModelProperty(value = "长度截取开始位置", position = 8)
	private java.lang.Integer substringBegin;

	/**长度截取结束位置*/
	@Excel(name = "长度截取结束位置", width = 15)
	@TableField(value ="substring_end")
	@ApiModelProperty(value = "长度截取结束位置", position = 9)
	private java.lang.Integer substringEnd;

	/**是否流水号key值*/
	@Excel(name = "是否流水号key值", width = 15)
	@TableField(value ="is_serial_key")
	@ApiModelProperty(value = "是否流水号key值", position = 10)
	private java.lang.Integer serialKey;
	
}
