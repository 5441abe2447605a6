/*
 * MyBatis-Plus entity for the table ai_order_creation_dialog_user_session, mapping each string
 * field to its column through @TableField. Lombok generates accessors, and the setters return this
 * so they can be chained. It shares the session_id, user_id, data_model_id and data_model_name
 * column names with the AI session entity.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/*
 * @description 
 *               涉及到的表:
 *                  ai_order_creation_dialog_user_session
 */
@Data
@Accessors(chain = true)
@TableName("ai_order_creation_dialog_user_session")
@ApiModel(value="ai_order_creation_dialog_user_session对象", description="1")
public class AiOrderCreationDialogUserSession extends BaseEntity {

	/**
	 * Checked by Java serialization; changing it breaks reading instances serialized with the
	 * earlier value.
	 */
	private static final long serialVersionUID =  1L ;   

    /**页面会话ID*/
    @ApiModelProperty(value = "页面会话ID",position = 2)
    @TableField(value="session_id")
	private String sessionId;
    /**用户ID*/
    @ApiModelProperty(value = "用户ID",position = 3)
    @TableField(value="user_id")
	private String userId;
    /**关联字段模型ID*/
    @ApiModelProperty(value = "关联字段模型ID",position = 4)
    @TableField(value="data_model_id")
	private String dataModelId;
    /**
     * Maps to data_model_name, yet it repeats dataModelId's API label and position 4, so the docs
     * show two fields under one label.
     */
    @ApiModelProperty(value = "关联字段模型ID",position = 4)
    @TableField(value="data_model_name")
	private String dataModelName;
    /**预设条件ID*/
    @ApiModelProperty(value = "预设条件ID",position = 5)
    @TableField(value="default_condition_id")
	private String defaultConditionId;
    /**上一次问题*/
    @ApiModelProperty(value = "上一次问题",position = 6)
    @TableField(value="last_query_text")
	private String lastQueryText;
    /**当前问题*/
    @ApiModelProperty(value = "当前问题",position = 7)
    @TableField(value="query_text")
	private String queryText;
}
