package com.selbelor.modules.ai.flowAgent.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentChatFlowLogHead;

/**
 * @Description: 执行日志
 */
public interface AiAgentChatFlowLogHeadService extends IService<AiAgentChatFlowLogHead> {

    /**
     * 删除主表，删除子表数据：执行日志
     *
     * @param id 主键ID
     */
    void deleteMain(String id);

}
