/*
 * MyBatis-Plus mapper for app config rows that adds two queries keyed by parent: fetch every row
 * under a main id, and delete them all.
 */
package com.selbelor.modules.ai.agent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;

import java.util.List;

/**
 * @Description: 应用配置
 */
public interface AiAgentAppConfigItemMapper extends ElsBaseMapper<AiAgentAppConfigItem> {

	public boolean deleteByMainId(String mainId);

    public List<AiAgentAppConfigItem> selectByMainId(String mainId);
}
