/*
 * Spring service for data clean config rows. Its two methods keyed by parent pass straight through
 * to the mapper, and the generic operations, including saveBatch, come with the IService contract.
 */
package com.selbelor.modules.ai.agent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.agent.mapper.AiAgentDataCleanConfigItemMapper;
import com.selbelor.modules.ai.agent.service.AiAgentDataCleanConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 数据清洗配置
 */
@Service
public class AiAgentDataCleanConfigItemServiceImpl extends BaseServiceImpl<AiAgentDataCleanConfigItemMapper, AiAgentDataCleanConfigItem> implements AiAgentDataCleanConfigItemService {

	@Override
	public List<AiAgentDataCleanConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The mapper's boolean is discarded, so a call for a main id that has no rows looks the same
	 * as one that deleted rows.
	 */
	@Override
	public void deleteByMainId(String id) {
		baseMapper.deleteByMainId(id);
	}
}
