/*
 * Holds one AI order-creation draft as a row of ai_order_creation_draft, with each string field
 * bound to its column by an explicit @TableField name. Lombok generates the getters, setters,
 * equals, hashCode and toString, and setters return the same object, so a draft can be filled in
 * one chain such as new AiOrderCreationDraft().setSessionId(s).setUserId(u). The full order
 * conditions sit in draft_data as a single string, and draft_status carries the
 * AiOrderCreationDraftStatus dictionary code.
 */
package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * @Description: ai_order_creation_draft
 */
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(chain = true)
@TableName("ai_order_creation_draft")
@ApiModel(value="ai_order_creation_draft对象", description="1")
public class AiOrderCreationDraft extends BaseEntity {

    /**
     * Fixed serialization version: if draft objects are serialized, changing this value makes
     * copies written under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 每次单据的会话ID
     */
    @ApiModelProperty(value = "每次单据的会话ID", position = 2)
    @TableField("session_id")
    private String sessionId;

    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID", position = 3)
    @TableField("user_id")
    private String userId;

    /**
     * 关联字段模型ID
     */
    @ApiModelProperty(value = "关联字段模型ID", position = 4)
    @TableField("data_model_id")
    private String dataModelId;

    /**
     * 用户会话问题ID
     */
    @ApiModelProperty(value = "用户会话问题ID", position = 5)
    @TableField("user_session_item_id")
    private String userSessionItemId;

    /**
     * 模型名称
     */
    @ApiModelProperty(value = "模型名称", position = 6)
    @TableField("data_model_name")
    private String dataModelName;

    /**
     * 模板业务类型
     */
    @ApiModelProperty(value = "模板业务类型", position = 7)
    @TableField("business_type")
    private String businessType;

    /**
     * 完整单据条件
     */
    @ApiModelProperty(value = "完整单据条件", position = 8)
    @TableField("draft_data")
    private String draftData;

    /**
     * 状态(未执行，执行中，执行失败，执行成功)
     */
    @ApiModelProperty(value = "状态(未执行，执行中，执行失败，执行成功)", position = 9)
    @TableField("draft_status")
    @Dict(dicCode = "AiOrderCreationDraftStatus")
    private String draftStatus;

}
