package com.selbelor.modules.ai.flowAgent.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One agent run: the agent, the request it was given and, once the run is over, its result.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("ai_agent_chat_flow_log_head")
public class AiAgentChatFlowLogHead extends BaseEntity {

    @TableField("agent_code")
    private String agentCode;

    @TableField("agent_name")
    private String agentName;

    @TableField("request_content")
    private String requestContent;

    /**
     * Set only once the run is over, so read it together with run_status.
     */
    @TableField("result_content")
    private String resultContent;

    /** 0 running, 1 finished */
    @TableField("run_status")
    private String runStatus;

}
