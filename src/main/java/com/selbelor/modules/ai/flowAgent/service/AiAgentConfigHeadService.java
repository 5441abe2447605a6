package com.selbelor.modules.ai.flowAgent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.vo.AiAgentConfigHeadVO;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.entity.AiAgentConfigHead;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;

import java.util.List;

/**
 * @Description: Agent配置主表
 */
public interface AiAgentConfigHeadService extends IService<AiAgentConfigHead> {

    /**
     * 添加主表，添加子表数据
     *
     * @param aiAgentConfigHead                 Agent配置
     * @param aiAgentDataCollectConfigItemList  数据搜集子表
     * @param aiAgentDataCleanConfigItemList    数据清洗配置子表
     * @param aiAgentAppConfigItemList          应用配置子表
     * @param aiAgentResultConfigItemList       结果配置子表
     */
    void saveMain(AiAgentConfigHead aiAgentConfigHead
            , List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList
            , List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList
            , List<AiAgentAppConfigItem> aiAgentAppConfigItemList
            , List<AiAgentResultConfigItem> aiAgentResultConfigItemList);

    /**
     * 修改主表，修改子表数据
     *
     * @param aiAgentConfigHead                 Agent配置
     * @param aiAgentDataCollectConfigItemList  数据搜集子表
     * @param aiAgentDataCleanConfigItemList    数据清洗配置子表
     * @param aiAgentAppConfigItemList          应用配置子表
     * @param aiAgentResultConfigItemList       结果配置子表
     */
    void updateMain(AiAgentConfigHead aiAgentConfigHead
            , List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList
            , List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList
            , List<AiAgentAppConfigItem> aiAgentAppConfigItemList
            , List<AiAgentResultConfigItem> aiAgentResultConfigItemList);

    /**
     * 删除主表，删除子表数据：Agent配置
     *
     * @param id 主键ID
     */
    void deleteMain(String id);

    /**
     * 根据Agent编码获取Agent配置信息
     * @param agentCode Agent编码
     * @return AiAgentConfigHeadVO
     */
    AiAgentConfigHeadVO getByAgentCode(String agentCode);

}
