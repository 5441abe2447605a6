/*
 * MyBatis-Plus mapper for AiAgentDataCleanConfigItem rows, adding a delete and a list query, both
 * keyed by a main id string, to ElsBaseMapper.
 */
package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;

import java.util.List;

/**
 * @Description: 数据清理配置
 */
public interface AiAgentDataCleanConfigItemMapper extends ElsBaseMapper<AiAgentDataCleanConfigItem> {

	boolean deleteByMainId(String mainId);

    List<AiAgentDataCleanConfigItem> selectByMainId(String mainId);
}
