package com.selbelor.modules.ai.modelConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The answer of one AI app or agent run for a business document: the prompt sent and the result.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ai_chat_result_log")
public class AiChatResultLog extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("app_code")
    private String appCode;

    /**
     * Together with businessId this points at the document the answer was for.
     */
    @TableField("business_type")
    private String businessType;

    @TableField("business_id")
    private String businessId;

    @TableField("business_number")
    private String businessNumber;

    @TableField("business_name")
    private String businessName;

    /**
     * The prompt as sent, kept beside the result it produced.
     */
    @TableField("question_input")
    private String questionInput;

    @TableField("question_result")
    private String questionResult;

}
