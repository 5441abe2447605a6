/*
 * Spring service for execution-log head rows whose delete also removes the log item rows attached
 * to that head.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogHead;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentChatFlowLogHeadMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogHeadService;
import com.selbelor.modules.ai.flowAgent.service.AiAgentChatFlowLogItemService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 执行日志
 */
@Service
public class AiAgentChatFlowLogHeadServiceImpl extends BaseServiceImpl<AiAgentChatFlowLogHeadMapper, AiAgentChatFlowLogHead> implements AiAgentChatFlowLogHeadService {

	@Resource
	private AiAgentChatFlowLogItemService aiAgentChatFlowLogItemService;
	
	/**
	 * Items are deleted by head ID first and the head row last, in one transaction, so an
	 * unchecked exception from either step rolls back both deletes.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		aiAgentChatFlowLogItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}
	
}
