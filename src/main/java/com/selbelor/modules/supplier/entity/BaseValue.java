package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 基础信息维护(码值): one code value of a value type
 */
@Data
@Accessors(chain = true)
@TableName("base_value")
@ApiModel(value = "base_value对象", description = "基础信息维护(码值)")
public class BaseValue extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**码值类型*/
    @ApiModelProperty(value = "码值类型", position = 2)
    @TableField(value = "value_type")
    private String valueType;

    /**码值编码*/
    @ApiModelProperty(value = "码值编码", position = 3)
    @TableField(value = "value_code")
    private String valueCode;

    /**码值名称*/
    @ApiModelProperty(value = "码值名称", position = 4)
    @TableField(value = "value_name")
    private String valueName;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 5)
    @TableField(value = "remark")
    private String remark;
}
