/*
 * Describes one extra field of the question-to-order model as a row of
 * ai_order_creation_extend_config, with every column named explicitly in its @TableField. Lombok
 * supplies accessors and equality, and setters return this so a row can be built in one chain.
 * Each string field carries an SrmLength maximum: 500 for filed_desc and 100 for the others.
 * Swagger positions 2 to 6 set the field order in the API model.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * @Description: 问题生成单据模型额外字段描述表
 */
@Data
@Accessors(chain = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
@TableName("ai_order_creation_extend_config")
@ApiModel(value="ai_order_creation_extend_config对象", description="问题生成单据模型额外字段描述表")
public class AiOrderCreationExtendConfig extends BaseEntity {

    /**
     * Kept at 1L like the other order-creation entities; changing it breaks reading objects
     * serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    @ApiModelProperty(value = "名称", position = 2)
    @TableField("filed_name")
    @SrmLength(max = 100)
    private String filedName;

    /**
     * 编码
     */
    @ApiModelProperty(value = "编码", position = 3)
    @TableField("filed_code")
    @SrmLength(max = 100)
    private String filedCode;

    /**
     * 说明
     */
    @ApiModelProperty(value = "说明", position = 4)
    @TableField("filed_desc")
    @SrmLength(max = 500)
    private String filedDesc;

    /**
     * 取值方式
     */
    @ApiModelProperty(value = "取值方式", position = 5)
    @TableField("filed_value_type")
    @SrmLength(max = 100)
    private String filedValueType;

    /**
     * 值
     */
    @ApiModelProperty(value = "值", position = 6)
    @TableField("filed_value")
    @SrmLength(max = 100)
    private String filedValue;
}
