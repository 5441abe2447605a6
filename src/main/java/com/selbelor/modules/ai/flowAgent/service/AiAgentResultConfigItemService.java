package com.selbelor.modules.ai.flowAgent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;

import java.util.List;

/**
 * @Description: 结果配置子表
 */
public interface AiAgentResultConfigItemService extends IService<AiAgentResultConfigItem> {

    /**
     * 根据主表ID，查询子表：结果配置子表
     *
     * @param mainId 主表ID
     * @return java.util.List<com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem>
     */
    List<AiAgentResultConfigItem> selectByMainId(String mainId);

    /**
     * 根据主表ID，删除子表数据：结果配置子表
     *
     * @param mainId 主表ID
     */
    void deleteByMainId(String mainId);

}
