/*
 * Spring service for the data-clean config child rows of an Agent configuration head; the head
 * service uses it to load, clear and batch-insert a head's rows by head ID.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentDataCleanConfigItemMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentDataCleanConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 数据清洗配置子表
 */
@Service
public class AiAgentDataCleanConfigItemServiceImpl extends BaseServiceImpl<AiAgentDataCleanConfigItemMapper, AiAgentDataCleanConfigItem> implements AiAgentDataCleanConfigItemService {

	@Override
	public List<AiAgentDataCleanConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * Runs before reinsertion in the head's update and before the head row is deleted.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
