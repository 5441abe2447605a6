/*
 * Holds one user-side record of an order-creation dialog as a MyBatis-Plus row in
 * ai_order_creation_dialog_user_session: the page session and user, the linked field model, a
 * preset condition ID, and the previous and current question texts. Lombok-generated setters
 * return this for chaining, and equals and hashCode ignore the BaseEntity fields, so two rows
 * differing only in inherited values compare equal.
 */
package com.selbelor.modules.ainpl.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: ai_order_creation_dialog_user_session
 */
@Data
@TableName("ai_order_creation_dialog_user_session")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ai_order_creation_dialog_user_session对象", description = "1")
public class AiOrderCreationDialogUserSession extends BaseEntity {
    /**
     * Kept fixed so that Java serialization does not derive a new value when fields change, which
     * would make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**页面会话ID*/
    @ApiModelProperty(value = "页面会话ID", position = 2)
    @TableField("session_id")
    @SrmLength(max = 50)
    private String sessionId;

    /**用户ID*/
    @ApiModelProperty(value = "用户ID", position = 3)
    @TableField("user_id")
    @SrmLength(max = 50)
    private String userId;

    /**关联字段模型ID*/
    @ApiModelProperty(value = "关联字段模型ID", position = 4)
    @TableField("data_model_id")
    @SrmLength(max = 50)
    private String dataModelId;

    /**关联字段模型名称*/
    @ApiModelProperty(value = "关联字段模型ID", position = 4)
    @TableField("data_model_name")
    @SrmLength(max = 100)
    private String dataModelName;

    /**预设条件ID*/
    @ApiModelProperty(value = "预设条件ID", position = 5)
    @TableField("default_condition_id")
    @SrmLength(max = 50)
    private String defaultConditionId;

    /**上一次问题*/
    @ApiModelProperty(value = "上一次问题", position = 6)
    @TableField("last_query_text")
    private String lastQueryText;

    /**当前问题*/
    @ApiModelProperty(value = "当前问题", position = 7)
    @TableField("query_text")
    private String queryText;

}
