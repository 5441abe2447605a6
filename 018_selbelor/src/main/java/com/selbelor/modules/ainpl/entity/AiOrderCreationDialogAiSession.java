/*
 * Holds one AI-side record of an order-creation dialog as a MyBatis-Plus row in
 * ai_order_creation_dialog_ai_session: the user and page session, the linked field model, the user
 * question it answers, the parsed result, the current and last condition with their display texts,
 * the raw user input, a status, and a check message with a pass flag. Lombok generates getters and
 * setters, and with chain = true each setter returns this, so calls can be chained. Equality and
 * hash code use only the fields declared here, not those inherited from BaseEntity, so two rows
 * differing only in inherited values compare equal. Status and checkPass carry Dict codes, and
 * several string fields carry SrmLength limits of 50 or 100.
 */
package com.selbelor.modules.ainpl.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: ai_order_creation_dialog_ai_session
 */
@Data
@TableName("ai_order_creation_dialog_ai_session")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ai_order_creation_dialog_ai_session对象", description = "1")
public class AiOrderCreationDialogAiSession extends BaseEntity {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding or removing a field does not by itself make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**用户ID*/
    @ApiModelProperty(value = "用户ID", position = 2)
    @TableField("user_id")
    @SrmLength(max = 50)
    private String userId;

    /**页面会话ID*/
    @ApiModelProperty(value = "页面会话ID", position = 3)
    @TableField("session_id")
    @SrmLength(max = 50)
    private String sessionId;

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

    /**用户会话问题ID*/
    @ApiModelProperty(value = "用户会话问题ID", position = 5)
    @TableField("user_session_item_id")
    @SrmLength(max = 50)
    private String userSessionItemId;

    /**解析结果*/
    @ApiModelProperty(value = "解析结果", position = 6)
    @TableField("query_result")
    private String queryResult;

    /**条件结果*/
    @ApiModelProperty(value = "条件结果", position = 7)
    @TableField("final_condition")
    private String finalCondition;

    /**条件结果显示值*/
    @ApiModelProperty(value = "条件结果显示值", position = 7)
    @TableField("final_condition_text")
    private String finalConditionText;

    /**最终条件结果文本*/
    @ApiModelProperty(value = "最终条件结果文本", position = 8)
    @TableField("last_final_condition_text")
    private String lastFinalConditionText;

    /**最终条件结果*/
    @ApiModelProperty(value = "最终条件结果", position = 9)
    @TableField("last_final_condition")
    private String lastFinalCondition;

    /**用户总输入*/
    @ApiModelProperty(value = "用户总输入", position = 10)
    @TableField("raw_input")
    private String rawInput;

    /**会话状态(进行中，已关闭，已完成,无效会话)*/
    @ApiModelProperty(value = "会话状态(进行中，已关闭，已完成,无效会话)", position = 11)
    @TableField("status")
    @SrmLength(max = 50)
    @Dict(dicCode = "AiOrderCreationSessionStatus")
    private String status;

    /**校验反馈内容*/
    @TableField("check_message")
    private String checkMessage;

    /**条件校验成功*/
    @TableField("check_pass")
    @Dict(dicCode = "yn")
    private String checkPass;

}
