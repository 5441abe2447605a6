/*
 * Maps one row of els_code_generator_detail to a MyBatis-Plus entity. Its fields link the row to a
 * generator by generatorId, order it by seq, and describe how its value is produced: a
 * dictionary-coded value type, a variable name, a value, a length, substring begin and end bounds,
 * and a serial-key flag. Lombok generates the accessors, and chained setters return this, so new
 * CodeGeneratorDetail().setGeneratorId(g).setSeq(1) builds a row in one expression.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * The column names are spelled out because some differ from the field names. serialKey sits on
 * is_serial_key, where MyBatis-Plus's default camel-to-underscore mapping would look for
 * serial_key. Lombok's equals, hashCode and toString leave out fields inherited from BaseEntity,
 * since callSuper defaults to false.
 */
@TableName("els_code_generator_detail")
@ApiModel(value = "els_code_generator_detail对象", description = "编码规则明细")
@Data
@Accessors(chain=true)
@ToString
@EqualsAndHashCode
public class CodeGeneratorDetail extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**id*/
	@TableField(value = "generator_id")
	@ApiModelProperty(value = "id", position = 2)
	private String generatorId;
	/**顺序*/
	@TableField(value = "seq")
	@ApiModelProperty(value = "顺序", position = 3)
	private Integer seq;
	/**取值类型：固定值、变量值、表达式、枚举值、流水号*/
	@TableField(value = "value_type")
	@ApiModelProperty(value = "取值类型：固定值、变量值、表达式、枚举值、流水号", position = 4)
	@Dict(dicCode = "codeValueType")
	private String valueType;
	/**变量名*/
	@TableField(value = "variable_name")
	@ApiModelProperty(value = "变量名", position = 5)
	private String variableName;
	/**值内容与取值类型一一*/
	@TableField(value = "value")
	@ApiModelProperty(value = "值内容与取值类型一一", position = 6)
	private String value;
	/**值长度*/
	@TableField(value = "value_length")
	@ApiModelProperty(value = "值长度", position = 7)
	private Integer valueLength;
	/**长度截取开始位置*/
	@TableField(value = "substring_begin")
	@ApiModelProperty(value = "长度截取开始位置", position = 8)
	private Integer substringBegin;
	/**长度截取结束位置*/
	@TableField(value = "substring_end")
	@ApiModelProperty(value = "长度截取结束位置", position = 9)
	private Integer substringEnd;
	/**是否流水号key值*/
	@TableField(value = "is_serial_key")
	@ApiModelProperty(value = "是否流水号key值", position = 10)
	private Integer serialKey;
	
}
