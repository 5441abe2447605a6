/*
 * Spring service for the result config child rows of an Agent configuration head, read and cleared
 * by head ID through the mapper.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentResultConfigItemMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentResultConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 结果配置子表
 */
@Service
public class AiAgentResultConfigItemServiceImpl extends BaseServiceImpl<AiAgentResultConfigItemMapper, AiAgentResultConfigItem> implements AiAgentResultConfigItemService {

	@Override
	public List<AiAgentResultConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Used by the head service's update, which clears these rows and reinserts them, and by its
	 * delete.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
