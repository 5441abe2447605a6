/*
 * MyBatis-Plus mapper for AiAgentDataCollectConfigItem rows, adding a delete and a list query,
 * both keyed by a main id string, to ElsBaseMapper.
 */
package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

import java.util.List;

/**
 * @Description: 数据收集配置项
 */
public interface AiAgentDataCollectConfigItemMapper extends ElsBaseMapper<AiAgentDataCollectConfigItem> {

	boolean deleteByMainId(String mainId);

    List<AiAgentDataCollectConfigItem> selectByMainId(String mainId);
}
