package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogHead;

/**
 * @Description: 智能体聊天流水日志头部
 */
public interface AiAgentChatFlowLogHeadMapper extends ElsBaseMapper<AiAgentChatFlowLogHead> {

}
