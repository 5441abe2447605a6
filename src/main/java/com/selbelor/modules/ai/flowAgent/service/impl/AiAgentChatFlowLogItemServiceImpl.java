/*
 * Spring service for execution-log item rows, looked up and removed by the ID of their log head;
 * each method delegates to the mapper method of the same name.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentChatFlowLogItemMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 执行日志
 */
@Service
public class AiAgentChatFlowLogItemServiceImpl extends BaseServiceImpl<AiAgentChatFlowLogItemMapper, AiAgentChatFlowLogItem> implements AiAgentChatFlowLogItemService {

	@Override
	public List<AiAgentChatFlowLogItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The log head service calls this before it deletes the head row itself.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
