/*
 * Maps one row of els_code_generator_serial, a running serial value for a coding rule
 * (generator_id) under a given String serial_key, stored as an Integer. Lombok generates chainable
 * setters, getters, and equals and hashCode over only these three fields, so two rows match when
 * they share generator, key and value, whatever their BaseEntity fields hold.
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
 * 编码序列实体类
 */
@SuppressWarnings("serial")
@Data
@TableName("els_code_generator_serial")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "els_code_generator_serial对象", description = "编码序列")
public class CodeGeneratorSerial extends BaseEntity {

	/**
	 * Pinned so the serialized form does not depend on the compiler-computed default.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	@TableField(value = "generator_id")
	@ApiModelProperty(value = "id", position = 2)
	private java.lang.String generatorId;

	/**流水号key值*/
	@Excel(name = "流水号key值", width = 15)
	@TableField(value ="serial_key")
	@ApiModelProperty(value = "流水号key值", position = 3)
	private java.lang.String serialKey;

	/**流水号值*/
	@Excel(name = "流水号值", width = 15)
	@TableField(value ="serial_value")
	@ApiModelProperty(value = "流水号值", position = 4)
	private java.lang.Integer serialValue;
	
}
