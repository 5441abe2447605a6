package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The documents an AI session created: their numbers, comma-joined.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ai_order_creation_dialog_ai_session_order_log")
public class AiOrderCreationDialogAiSessionOrderLog extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("user_id")
    private String userId;

    @TableField("ai_session_id")
    private String aiSessionId;

    /**
     * Numbers of all documents the AI session created, joined with commas in one column rather
     * than one row each.
     */
    @TableField("order_number")
    private String orderNumber;

}
