package com.selbelor.modules.ai.flowAgent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;

import java.util.List;

/**
 * @Description: 应用配置子表
 */
public interface AiAgentAppConfigItemService extends IService<AiAgentAppConfigItem> {

    /**
     * 根据主表ID，查询子表：应用配置子表
     *
     * @param mainId 主表ID
     * @return java.util.List<com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem>
     */
    List<AiAgentAppConfigItem> selectByMainId(String mainId);

    /**
     * 根据主表ID，删除子表数据：应用配置子表
     *
     * @param mainId 主表ID
     */
    void deleteByMainId(String mainId);

}
