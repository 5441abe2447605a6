/*
 * MyBatis-Plus mapper for AiAgentChatFlowLogItem rows, adding a delete and a list query, both
 * keyed by a main id string, to ElsBaseMapper.
 */
package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem;

import java.util.List;

/**
 * @Description: 智能体聊天流程日志执行项
 */
public interface AiAgentChatFlowLogItemMapper extends ElsBaseMapper<AiAgentChatFlowLogItem> {

	boolean deleteByMainId(String mainId);

    List<AiAgentChatFlowLogItem> selectByMainId(String mainId);
}
