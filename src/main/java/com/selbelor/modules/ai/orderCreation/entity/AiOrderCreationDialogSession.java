package com.selbelor.modules.ai.orderCreation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A user's order-creation chat session; its id is the session id the page sends, its name the
 * user's latest question.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ai_order_creation_dialog_session")
public class AiOrderCreationDialogSession extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("user_id")
    private String userId;

    /**
     * Overwritten with the user's latest question, so it changes as the chat goes on and is not a
     * stable title.
     */
    @TableField("session_name")
    private String sessionName;

}
