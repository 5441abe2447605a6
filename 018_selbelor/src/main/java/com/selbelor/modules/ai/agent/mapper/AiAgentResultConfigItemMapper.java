/*
 * Mapper for result vote config rows. Its two extra queries list or delete every row that shares a
 * given main id.
 */
package com.selbelor.modules.ai.agent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;

import java.util.List;

/**
 * @Description: 结果投票
 */
public interface AiAgentResultConfigItemMapper extends ElsBaseMapper<AiAgentResultConfigItem> {

	public boolean deleteByMainId(String mainId);

    public List<AiAgentResultConfigItem> selectByMainId(String mainId);
}
