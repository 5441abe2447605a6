/*
 * Maps one row of table els_print_config, a print configuration, to a Java object through
 * MyBatis-Plus, each field bound to the column named in its @TableField. Lombok supplies getters,
 * chainable setters that return this, a no-argument constructor, and equals and hashCode that use
 * only the fields declared here and ignore those inherited from BaseEntity. Every field is a
 * String, including param, so structured parameters have to be stored as text. businessType,
 * printType and status carry @Dict with their dictionary codes, and printName and templateName
 * carry @KeyWord. Swagger positions run from 2 to 13, with printName and templateName both at 4.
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
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 打印配置表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@NoArgsConstructor
@TableName("els_print_config")
@ApiModel(value = "els_print_config对象", description = "打印配置表")
public class ElsPrintConfig extends BaseEntity {
    /**
     * Fixed serialization version; holding it at 1 keeps the identifier unchanged when fields are
     * added or removed, so instances serialized before such a change still pass the version check
     * on deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模块名称
     */
    @ApiModelProperty(value = "模块名称", position = 2)
    @TableField(value = "business_type")
    @Dict(dicCode = "srmPrintBussinessType")
    private String businessType;

    /**
     * 打印ID
     */
    @ApiModelProperty(value = "打印ID", position = 3)
    @TableField(value = "print_id")
    private String printId;

    /**
     * 打印名称
     */
    @ApiModelProperty(value = "打印名称", position = 4)
    @TableField(value = "print_name")
    @KeyWord
    private String printName;

    /**
     * 打印模板名称
     */
    @ApiModelProperty(value = "打印模板名称", position = 4)
    @TableField(value = "template_name")
    @KeyWord
    private String templateName;

    /**
     * 打印类型
     */
    @ApiModelProperty(value = "打印类型", position = 5)
    @TableField(value = "print_type")
    @Dict(dicCode = "srmPrintType")
    private String printType;

    /**
     * 状态
     */
    @ApiModelProperty(value = "状态", position = 6)
    @TableField(value = "status")
    @Dict(dicCode = "srmPrintStatus")
    private String status;

    /**
     * 参数
     */
    @ApiModelProperty(value = "参数", position = 7)
    @TableField(value = "param")
    private String param;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 8)
    @TableField(value = "remark")
    private String remark;

    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 9)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 10)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 11)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 12)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 13)
    @TableField(value = "fbk5")
    private String fbk5;


}
