/*
 * MyBatis-Plus mapper for AiAgentAppConfigItem rows, adding a delete and a list query, both keyed
 * by a main id string, to ElsBaseMapper.
 */
package com.selbelor.modules.ai.flowAgent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;

import java.util.List;

/**
 * @Description: AI代理应用配置
 */
public interface AiAgentAppConfigItemMapper extends ElsBaseMapper<AiAgentAppConfigItem> {

	boolean deleteByMainId(String mainId);

    List<AiAgentAppConfigItem> selectByMainId(String mainId);
}
