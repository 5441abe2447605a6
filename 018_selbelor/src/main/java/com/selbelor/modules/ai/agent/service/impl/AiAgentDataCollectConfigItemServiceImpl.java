/*
 * Spring service for data collect config rows. Selecting and deleting by main id delegate directly
 * to the mapper, and the head service relies on both during update, delete and lookup.
 */
package com.selbelor.modules.ai.agent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.agent.mapper.AiAgentDataCollectConfigItemMapper;
import com.selbelor.modules.ai.agent.service.AiAgentDataCollectConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 数据收集配置
 */
@Service
public class AiAgentDataCollectConfigItemServiceImpl extends BaseServiceImpl<AiAgentDataCollectConfigItemMapper, AiAgentDataCollectConfigItem> implements AiAgentDataCollectConfigItemService {

	@Override
	public List<AiAgentDataCollectConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The mapper's boolean result is ignored, so a main id with nothing to delete completes
	 * exactly like one that removed rows.
	 */
	@Override
	public void deleteByMainId(String id) {
		baseMapper.deleteByMainId(id);
	}
}
