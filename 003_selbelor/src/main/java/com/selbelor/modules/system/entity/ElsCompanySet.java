/*
 * Maps one row of the els_company_set table to an object through MyBatis-Plus, binding each String
 * field to the column named in its @TableField annotation, on top of whatever BaseEntity supplies.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString, and @Accessors(chain
 * = true) makes each setter return this, so several values can be set in one chained expression.
 * Swagger reads the ApiModelProperty positions 2 through 10 to order these fields in the generated
 * API description.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: els_company_set
 */
@Data
@Accessors(chain = true)
@TableName("els_company_set")
@ApiModel(value = "els_company_set对象", description = "企业参数设置")
public class ElsCompanySet extends BaseEntity {

    /**
     * Java serialization compares this value when deserializing; keeping it fixed at 1 means
     * adding fields does not by itself reject earlier serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 系统配置项id
     */
    @ApiModelProperty(value = "系统配置项id", position = 2)
    @TableField("system_id")
    private String systemId;
    /**
     * 配置项编码
     */
    @ApiModelProperty(value = "配置项编码", position = 3)
    @TableField("item_code")
    private String itemCode;
    /**
     * 默认值
     */
    @ApiModelProperty(value = "默认值", position = 4)
    @TableField("default_value")
    private String defaultValue;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 5)
    @TableField("remark")
    private String remark;
    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 6)
    @TableField("fkb1")
    private String fkb1;
    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 7)
    @TableField("fkb2")
    private String fkb2;
    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 8)
    @TableField("fkb3")
    private String fkb3;
    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 9)
    @TableField("fkb4")
    private String fkb4;
    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 10)
    @TableField("fkb5")
    private String fkb5;
}
