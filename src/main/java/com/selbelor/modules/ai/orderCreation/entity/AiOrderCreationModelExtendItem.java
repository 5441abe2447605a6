/*
 * Maps one row of table ai_order_creation_model_extend_item through MyBatis-Plus, where each row
 * is an extension field line stored under column head_id with a name, code, description, value
 * type and value. Lombok generates the accessors, equals, hashCode and toString, and chained
 * setters return this, so a row can be built in a single expression. Each string field carries an
 * @SrmLength maximum, from 50 characters for headId up to 500 for the description.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 模型拓展字段行
 */
@Data
@Accessors(chain = true)
@TableName("ai_order_creation_model_extend_item")
@ApiModel(value="ai_order_creation_model_extend_item对象", description="单据生成拓展字段行")
public class AiOrderCreationModelExtendItem extends BaseEntity {

    /**
     * Fixes the serialization version, so if instances are written with Java serialization,
     * changing this value makes earlier serialized copies fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
    * headId
    */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
    * 名称
    */
    @TableField(value = "model_filed_config_name")
    @ApiModelProperty(value = "名称",position = 3)
    @SrmLength(max = 100)
    private String modelFiledConfigName;

    /**
    * 编码
    */
    @TableField(value = "model_filed_config_code")
    @ApiModelProperty(value = "编码",position = 4)
    @SrmLength(max = 100)
    private String modelFiledConfigCode;

    /**
    * 说明
    */
    @TableField(value = "model_filed_config_desc")
    @ApiModelProperty(value = "说明",position = 5)
    @SrmLength(max = 500)
    private String modelFiledConfigDesc;

    /**
    * 取值方式
    */
    @TableField(value = "model_filed_config_value_type")
    @ApiModelProperty(value = "取值方式",position = 6)
    @SrmLength(max = 100)
    private String modelFiledConfigValueType;

    /**
    * 值
    */
    @TableField(value = "model_filed_config_value")
    @ApiModelProperty(value = "值",position = 7)
    @SrmLength(max = 100)
    private String modelFiledConfigValue;


}
