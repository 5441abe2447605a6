/*
 * Service contract for result vote config rows that adds two operations keyed by main id, listing
 * and deleting, to the inherited IService ones.
 */
package com.selbelor.modules.ai.agent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;

import java.util.List;

/**
 * @Description: 结果投票
 */
public interface AiAgentResultConfigItemService extends IService<AiAgentResultConfigItem> {

	public List<AiAgentResultConfigItem> selectByMainId(String mainId);

	public void deleteByMainId(String id);
}
