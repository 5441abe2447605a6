/*
 * Service contract for data clean config rows that adds lookup and bulk delete by parent main id
 * to the standard IService operations.
 */
package com.selbelor.modules.ai.agent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;

import java.util.List;

/**
 * @Description: 数据清洗配置
 */
public interface AiAgentDataCleanConfigItemService extends IService<AiAgentDataCleanConfigItem> {

	public List<AiAgentDataCleanConfigItem> selectByMainId(String mainId);

	public void deleteByMainId(String id);
}
