package com.selbelor.modules.ai.flowAgent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;

import java.util.List;

/**
 * @Description: 数据清洗配置子表
 */
public interface AiAgentDataCleanConfigItemService extends IService<AiAgentDataCleanConfigItem> {

    /**
     * 根据主表ID，查询子表：数据清洗配置子表
     *
     * @param mainId 主表ID
     * @return java.util.List<com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem>
     */
    List<AiAgentDataCleanConfigItem> selectByMainId(String mainId);

    /**
     * 根据主表ID，删除子表数据：数据清洗配置子表
     *
     * @param mainId 主表ID
     */
    void deleteByMainId(String mainId);

}
