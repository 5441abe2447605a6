/*
 * Spring service for result vote config rows. The list and delete operations by main id forward
 * unchanged to the mapper, and the rest comes with the IService contract.
 */
package com.selbelor.modules.ai.agent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.agent.mapper.AiAgentResultConfigItemMapper;
import com.selbelor.modules.ai.agent.service.AiAgentResultConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 结果投票
 */
@Service
public class AiAgentResultConfigItemServiceImpl extends BaseServiceImpl<AiAgentResultConfigItemMapper, AiAgentResultConfigItem> implements AiAgentResultConfigItemService {

	@Override
	public List<AiAgentResultConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The deletion result from the mapper is not returned, so callers get no signal about whether
	 * any rows existed.
	 */
	@Override
	public void deleteByMainId(String id) {
		baseMapper.deleteByMainId(id);
	}
}
