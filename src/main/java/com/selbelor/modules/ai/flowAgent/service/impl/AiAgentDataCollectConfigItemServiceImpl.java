/*
 * Spring service for the data-collect config child rows of an Agent configuration head; both
 * methods pass the head ID straight to the mapper method of the same name.
 */
package com.selbelor.modules.ai.flowAgent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.flowAgent.mapper.AiAgentDataCollectConfigItemMapper;
import com.selbelor.modules.ai.flowAgent.service.AiAgentDataCollectConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 数据搜集子表
 */
@Service
public class AiAgentDataCollectConfigItemServiceImpl extends BaseServiceImpl<AiAgentDataCollectConfigItemMapper, AiAgentDataCollectConfigItem> implements AiAgentDataCollectConfigItemService {

	/**
	 * Called when the head service builds the configuration view returned by getByAgentCode.
	 */
	@Override
	public List<AiAgentDataCollectConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
