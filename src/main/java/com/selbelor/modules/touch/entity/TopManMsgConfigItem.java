/*
 * MyBatis-Plus entity for table mcn_top_man_msg_config_item, where each row is one field and text
 * pair of a message, tied to that message through headId, with a display name, a can-set flag and
 * a sort value. Lombok generates the accessors, and setters return this for chaining.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 达人消息配置行
 */
@Data
@Accessors(chain = true)
@TableName("mcn_top_man_msg_config_item")
@ApiModel(value = "mcn_top_man_msg_config_item对象", description = "消息配置行")
public class TopManMsgConfigItem extends BaseEntity {

    /**
     * Fixed id used by Java serialization; keep it unless serialized instances are meant to stop
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应的消息id
     */
    @ApiModelProperty(value = "对应的消息id", position = 2)
    @TableField("head_id")
    private String headId;
    /**
     * 对应的key
     */
    @ApiModelProperty(value = "对应的key", position = 3)
    @TableField("field")
    private String field;
    /**
     * 对应的值
     */
    @ApiModelProperty(value = "对应的值", position = 4)
    @TableField("text")
    private String text;

    /**
     * Display name of the field, mapped to field_name; it has no ApiModelProperty, so the API docs
     * show no description for it.
     */
    @TableField("field_name")
    private String fieldName;

    /**
     * Primitive, so it is false when never set and never null; MyBatis-Plus null-skipping
     * therefore still writes it, and Lombok names the getter isCanSet().
     */
    @TableField("can_set")
    private boolean canSet;

    /**
     * Primitive int, so it is 0 when never set and is written even on partial updates.
     */
    @TableField("sort")
    private int sort;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 5)
    @TableField("create_by_id")
    private String createById;

    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 6)
    @TableField("update_by_id")
    private String updateById;

}
