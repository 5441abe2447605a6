package com.selbelor.modules.ai.flowAgent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem;

import java.util.List;

/**
 * @Description: 执行日志
 */
public interface AiAgentChatFlowLogItemService extends IService<AiAgentChatFlowLogItem> {

    /**
     * 根据主表ID，查询子表：执行日志
     *
     * @param mainId 主表ID
     * @return java.util.List<com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogItem>
     */
    List<AiAgentChatFlowLogItem> selectByMainId(String mainId);

    /**
     * 根据主表ID，删除子表数据：执行日志
     *
     * @param mainId 主表ID
     */
    void deleteByMainId(String mainId);

}
