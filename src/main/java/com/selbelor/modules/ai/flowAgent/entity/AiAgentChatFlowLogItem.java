package com.selbelor.modules.ai.flowAgent.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One step of an agent run (collect, clean, app, vote): its output or its error.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ai_agent_chat_flow_log_item")
public class AiAgentChatFlowLogItem extends BaseEntity {

    /**
     * The id of the run head this step belongs to.
     */
    @TableField("head_id")
    private String headId;

    /** step type, see AgentStepType */
    @TableField("flow_type")
    private String flowType;

    @TableField("flow_name")
    private String flowName;

    @TableField("flow_type_sort")
    private Integer flowTypeSort;

    /**
     * A step keeps its output here or its failure in errorMessage.
     */
    @TableField("flow_result")
    private String flowResult;

    @TableField("error_message")
    private String errorMessage;

}
