package com.selbelor.modules.ai.modelConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.modelConfig.entity.AiChatModelConfig;

/**
 * @Description: AI模型配置
 */
public interface AiChatModelConfigService extends IService<AiChatModelConfig> {

    /**
     * Write operations for one model configuration; lookup by provider and model name goes through
     * loadModelConfigByProvider.
     */
    void add(AiChatModelConfig aiChatModelConfig);

    void edit(AiChatModelConfig aiChatModelConfig);

    void delete(String id);

    /**
     * 按模型供应商和模型名称加载模型配置，当前租户没有时取100000的
     */
    AiChatModelConfigDto loadModelConfigByProvider(String modelProvider, String modelName, String elsAccount);
}
