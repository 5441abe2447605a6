package com.selbelor.modules.ai.modelConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.modelConfig.entity.AiChatApp;

/**
 * @Description: AI应用
 */
public interface AiChatAppService extends IService<AiChatApp> {

    void add(AiChatApp aiChatApp);

    void edit(AiChatApp aiChatApp);

    /**
     * Takes the record id, not the app code.
     */
    void delete(String id);

    /**
     * 按应用编码加载启用的应用，当前租户没有时取100000的
     */
    AiChatAppDto loadAiChatAppByCode(String appCode, String elsAccount);
}
