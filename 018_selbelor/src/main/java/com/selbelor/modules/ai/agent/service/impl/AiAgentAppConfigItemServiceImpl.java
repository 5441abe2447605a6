/*
 * Spring service for app config rows. Both added methods pass straight through to the mapper's
 * queries keyed by parent id, while generic CRUD and batch saving come with the IService contract.
 */
package com.selbelor.modules.ai.agent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.agent.mapper.AiAgentAppConfigItemMapper;
import com.selbelor.modules.ai.agent.service.AiAgentAppConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 应用配置
 */
@Service
public class AiAgentAppConfigItemServiceImpl extends BaseServiceImpl<AiAgentAppConfigItemMapper, AiAgentAppConfigItem> implements AiAgentAppConfigItemService {

	@Override
	public List<AiAgentAppConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The mapper's boolean result is dropped, so callers cannot tell whether any rows were
	 * deleted.
	 */
	@Override
	public void deleteByMainId(String id) {
		baseMapper.deleteByMainId(id);
	}
}
