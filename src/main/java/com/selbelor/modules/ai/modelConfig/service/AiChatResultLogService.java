package com.selbelor.modules.ai.modelConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.modelConfig.entity.AiChatResultLog;

/**
 * @Description: AI结果日志
 */
public interface AiChatResultLogService extends IService<AiChatResultLog> {

    /**
     * Create, update and delete of one AI result log entry by id.
     */
    void add(AiChatResultLog aiChatResultLog);

    void edit(AiChatResultLog aiChatResultLog);

    void delete(String id);
}
