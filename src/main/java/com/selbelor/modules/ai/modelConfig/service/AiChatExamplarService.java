package com.selbelor.modules.ai.modelConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.modelConfig.entity.AiChatExamplar;

import java.util.List;

/**
 * @Description: AI应用样例
 */
public interface AiChatExamplarService extends IService<AiChatExamplar> {

    void add(AiChatExamplar aiChatExamplar);

    void edit(AiChatExamplar aiChatExamplar);

    /**
     * Takes the record id; the loading methods below go by app code instead.
     */
    void delete(String id);

    List<AiChatExamplarDto> getExemplars(String appCode, int num);

    /**
     * 按应用编码加载样例，当前租户没有时取100000的
     */
    List<AiChatExamplarDto> loadExamplersByCode(String appCode, String elsAccount);
}
