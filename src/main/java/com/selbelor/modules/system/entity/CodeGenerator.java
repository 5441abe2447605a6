/*
 * Maps one row of els_code_generator to an entity. It holds a generator's code, name,
 * dictionary-coded type, default flag, total code length, serial length and a sample code.
 * generatorCode, generatorName and codeSample carry the @KeyWord marker, and the Swagger positions
 * run from 2 to 8 in field order.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * defaultGenerator is an Integer flag coded with the yn dictionary on the column
 * is_default_generator. The explicit column name is needed because default mapping would read
 * default_generator. Equality compares only the fields declared here, so two generators that
 * differ only in BaseEntity fields still compare equal.
 */
@TableName("els_code_generator")
@ApiModel(value = "els_code_generator对象", description = "编码规则")
@Data
@Accessors(chain=true)
@ToString
@EqualsAndHashCode
public class CodeGenerator extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**生成器编码*/
    @TableField(value = "generator_code")
    @ApiModelProperty(value = "生成器编码", position = 2)
    @KeyWord
    private String generatorCode;
    /**生成器名称*/
    @TableField(value = "generator_name")
    @ApiModelProperty(value = "生成器名称", position = 3)
    @KeyWord
    private String generatorName;
    /**编码类型*/
    @TableField(value = "code_type")
    @ApiModelProperty(value = "编码类型", position = 4)
    @Dict(dicCode = "codeType")
    private String codeType;
    /**是否默认*/
    @TableField(value = "is_default_generator")
    @ApiModelProperty(value = "是否默认", position = 5)
    @Dict(dicCode = "yn")
    private Integer defaultGenerator;
    /**编码长度*/
    @TableField(value = "code_length")
    @ApiModelProperty(value = "编码长度", position = 6)
    private Integer codeLength;
    /**流水号长度*/
    @TableField(value = "serial_length")
    @ApiModelProperty(value = "流水号长度", position = 7)
    private Integer serialLength;
    /**编码样例*/
    @TableField(value = "code_sample")
    @ApiModelProperty(value = "编码样例", position = 8)
    @KeyWord
    private String codeSample;

}
