/*
 * MyBatis-Plus entity for the table ai_order_creation_dialog_ai_session, with each field mapped to
 * its column by @TableField and all values kept as strings. Lombok @Data generates getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this so calls can be chained. Two fields, status and checkPass, carry @Dict codes. Inherited
 * columns come from BaseEntity.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/*
 * @description  
 *               涉及到的表:
 *                  ai_order_creation_dialog_ai_session
 */
@Data
@Accessors(chain = true)
@TableName("ai_order_creation_dialog_ai_session")
@ApiModel(value="ai_order_creation_dialog_ai_session对象", description="1")
public class AiOrderCreationDialogAiSession extends BaseEntity {

	/**
	 * Used by Java serialization to check class compatibility; changing it makes instances
	 * serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID =  1L ;   

    /**用户ID*/
    @ApiModelProperty(value = "用户ID",position = 2)
    @TableField(value="user_id")
	private String userId;
    /**页面会话ID*/
    @ApiModelProperty(value = "页面会话ID",position = 3)
    @TableField(value="session_id")
	private String sessionId;
    /**关联字段模型ID*/
    @ApiModelProperty(value = "关联字段模型ID",position = 4)
    @TableField(value="data_model_id")
	private String dataModelId;
    /**
     * Stored in column data_model_name beside dataModelId, but it reuses dataModelId's API label
     * and position 4, so generated docs list both under the same label.
     */
    @ApiModelProperty(value = "关联字段模型ID",position = 4)
    @TableField(value="data_model_name")
    private String dataModelName;
    /**用户会话问题ID*/
    @ApiModelProperty(value = "用户会话问题ID",position = 5)
    @TableField(value="user_session_item_id")
	private String userSessionItemId;
    /**解析结果*/
    @ApiModelProperty(value = "解析结果",position = 6)
    @TableField(value="query_result")
	private String queryResult;
    /**条件结果*/
    @ApiModelProperty(value = "条件结果",position = 7)
    @TableField(value="final_condition")
	private String finalCondition;
    /**条件结果显示值*/
    @ApiModelProperty(value = "条件结果显示值",position = 7)
    @TableField(value="final_condition_text")
    private String finalConditionText;
    /**最终条件结果文本*/
    @ApiModelProperty(value = "最终条件结果文本",position = 8)
    @TableField(value="last_final_condition_text")
    private String lastFinalConditionText;
    /**最终条件结果*/
    @ApiModelProperty(value = "最终条件结果",position = 9)
    @TableField(value="last_final_condition")
    private String lastFinalCondition;

    /**用户总输入*/
    @ApiModelProperty(value = "用户总输入",position = 10)
    @TableField(value="raw_input")
    private String rawInput;
    /**会话状态(进行中，已关闭，已完成,无效会话)*/
    @Dict(dicCode = "AiOrderCreationSessionStatus")
    @ApiModelProperty(value = "会话状态(进行中，已关闭，已完成,无效会话)",position = 11)
    @TableField(value="status")
    private String status;
    @TableField(value="check_message")
    private String checkMessage;
    @Dict(dicCode = "yn")
    @TableField(value="check_pass")
    private String checkPass;

}
