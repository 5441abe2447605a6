/*
 * MyBatis-Plus mapper for AiAgentResultConfigItem rows, adding a delete and a list query, both
 * keyed by a main id string, to ElsBaseMapper.
 */
package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;

import java.util.List;

/**
 * @Description: 结果投票配置项
 */
public interface AiAgentResultConfigItemMapper extends ElsBaseMapper<AiAgentResultConfigItem> {

	boolean deleteByMainId(String mainId);

    List<AiAgentResultConfigItem> selectByMainId(String mainId);
}
