/*
 * Service contract for app config rows that extends IService with two operations keyed by parent:
 * listing and deleting all rows under one main id.
 */
package com.selbelor.modules.ai.agent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;

import java.util.List;

/**
 * @Description: 应用配置
 */
public interface AiAgentAppConfigItemService extends IService<AiAgentAppConfigItem> {

	public List<AiAgentAppConfigItem> selectByMainId(String mainId);

	public void deleteByMainId(String id);
}
