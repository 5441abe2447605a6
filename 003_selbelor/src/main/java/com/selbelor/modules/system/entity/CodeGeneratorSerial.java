/*
 * Maps one row of els_code_generator_serial to an entity holding an Integer serial value under a
 * String key for the generator named by generatorId, with chained Lombok accessors.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * serialKey here is a String column, while the field of the same name on CodeGeneratorDetail is an
 * Integer flag on is_serial_key, so the two cannot be assigned to each other.
 */
@TableName("els_code_generator_serial")
@ApiModel(value = "els_code_generator_serial对象", description = "编码序列")
@Data
@Accessors(chain=true)
@ToString
@EqualsAndHashCode
public class CodeGeneratorSerial extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**id*/
    @TableField(value = "generator_id")
    @ApiModelProperty(value = "id", position = 2)
    private String generatorId;
    /**流水号key值*/
    @TableField(value = "serial_key")
    @ApiModelProperty(value = "流水号key值", position = 3)
    private String serialKey;
    /**流水号值*/
    @TableField(value = "serial_value")
    @ApiModelProperty(value = "流水号值", position = 4)
    private Integer serialValue;

}
