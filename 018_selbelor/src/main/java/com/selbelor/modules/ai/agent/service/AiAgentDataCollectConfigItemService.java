/*
 * Service contract for data collect config rows. On top of IService, it lists or removes every row
 * attached to one head through its main id.
 */
package com.selbelor.modules.ai.agent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import java.util.List;

/**
 * @Description: 数据收集配置
 */
public interface AiAgentDataCollectConfigItemService extends IService<AiAgentDataCollectConfigItem> {

	public List<AiAgentDataCollectConfigItem> selectByMainId(String mainId);

	public void deleteByMainId(String id);
}
