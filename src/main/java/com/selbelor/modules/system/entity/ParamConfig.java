/*
 * Maps one row of the els_param_config table through MyBatis-Plus as a parameter name, description
 * and value, all stored as strings. The name and description carry @KeyWord and the value does
 * not. Setters chain, and equality uses only these fields, not the ones from BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: els_param_config
 */
@TableName("els_param_config")
@ApiModel(value = "els_param_config对象", description = "参数配置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ParamConfig extends BaseEntity {

	/**
	 * Fixed at 1L, so its serialized form only changes version when this number is edited.
	 */
	private static final long serialVersionUID = 1L;

	/**参数名称*/
	@ApiModelProperty(value = "参数名称",position = 2)
	@TableField(value = "param_name")
	@KeyWord
    private String paramName;
	/**参数描述*/
	@ApiModelProperty(value = "参数描述",position = 3)
	@TableField(value = "param_desc")
	@KeyWord
    private String paramDesc;
	/**参数值*/
	@ApiModelProperty(value = "参数值",position = 4)
	@TableField(value = "param_value")
    private String paramValue;
}
