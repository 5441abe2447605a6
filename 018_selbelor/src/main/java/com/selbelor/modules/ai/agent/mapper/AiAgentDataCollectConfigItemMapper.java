/*
 * Mapper for data collect config rows that adds a select and a bulk delete by main id on top of
 * the inherited base mapper operations.
 */
package com.selbelor.modules.ai.agent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import java.util.List;

/**
 * @Description: 数据收集配置
 */
public interface AiAgentDataCollectConfigItemMapper extends ElsBaseMapper<AiAgentDataCollectConfigItem> {

	public boolean deleteByMainId(String mainId);

    public List<AiAgentDataCollectConfigItem> selectByMainId(String mainId);
}
