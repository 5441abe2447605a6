/*
 * Prepares one chat request for a single configured app and hands it to the run strategy that app
 * selects. It loads the app configuration, its example questions and the app's model
 * configuration, all scoped to the logged-in user's account. It attaches them to the request and
 * fills defaults such as language, current time and a fallback question. The chosen strategy
 * produces the response, which is then stamped with the effective question and the fully built
 * request.
 */
package com.selbelor.modules.ai.agent.core;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.core.modelStrategy.AiLogicRunStrategy;
import com.selbelor.modules.ai.core.pojo.AiChatAppPojo;
import com.selbelor.modules.ai.core.pojo.AiChatExamplarPojo;
import com.selbelor.modules.ai.core.pojo.AiChatModelConfigPojo;
import com.selbelor.modules.ai.core.pojo.AiChatPojo;
import com.selbelor.modules.ai.core.pojo.LlmRequestPojo;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;
import com.selbelor.modules.ai.core.pojo.QuestionInfoPojo;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.service.AiChatAppService;
import com.selbelor.modules.ai.service.AiChatExamplarService;
import com.selbelor.modules.ai.service.AiChatModelConfigService;

import java.util.Date;
import java.util.List;

public class AgentAiRequestService {

    /**
     * Works on the passed request in place: the chat object gets its language, date and possibly
     * its question filled, and the app config gets its model config, all before the strategy sees
     * them.
     */
    public static LlmResponsePojo runChat(LlmRequestPojo llmRequest) {
        // 構建ai請求資料
        AiChatPojo chatDto = llmRequest.getAiChatPojo();
        // The chat object carries the app code that every later lookup depends on, so a request
        // without one is rejected before any service is called.
        if(null == chatDto){
            throw new ELSBootException("调用的APP编码不允许为空");
        }
        //加載App配置
        AiChatAppService aiChatAppService = SpringContextUtils.getBean(AiChatAppService.class);
        AiChatAppPojo chatAppConfig = aiChatAppService.loadAiChatAppByCode(chatDto.getAppCode(),SysUtil.getLoginUser().getElsAccount());
        // Language is set to "zh" whatever the caller sent.
        chatDto.setLanguage("zh");
        //填充當前時間
        chatDto.setCurrentDate(DateUtil.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
        //填充快捷按鈕
        QuestionInfoPojo questionInfo = chatDto.getQuestion();
        // An empty question, null or "", falls back to the app's preset question, so a call with
        // no text still asks something.
        if (CharSequenceUtil.isEmpty(questionInfo.getQuestion())) {
            questionInfo.setQuestion(chatAppConfig.getQuestion());
        }
        //加載本App下所有示例問題
        AiChatExamplarService aiChatExamplarService = SpringContextUtils.getBean(AiChatExamplarService.class);
        List<AiChatExamplarPojo> chatExamplers = aiChatExamplarService.loadExamplersByCode(chatDto.getAppCode(),SysUtil.getLoginUser().getElsAccount());
        //加載App的配置信息
        llmRequest.setAiChatPojo(chatDto);
        // The model config is attached to this same app config object further down, so the
        // strategy still receives it through the request.
        llmRequest.setAiChatAppPojo(chatAppConfig);
        llmRequest.setChatExamplers(chatExamplers);
        //加載App下配置的模型信息以便後續的執行
        AiChatModelConfigService aiChatModelConfigService = SpringContextUtils.getBean(AiChatModelConfigService.class);
        AiChatModelConfigPojo aiChatModelConfigDto = aiChatModelConfigService.loadModelConfigByProvider(chatAppConfig.getModelProvider(),
                chatAppConfig.getModelName(),SysUtil.getLoginUser().getElsAccount());
        chatAppConfig.setAiChatModelConfigPojo(aiChatModelConfigDto);
        //根據配置的執行模式，採用對應的執行策略對問題進行AI解析
        AiLogicRunStrategy runStrategy = AiBeanFactory.getAiLogicRunStrategy(chatAppConfig.getModelRunStrategy());
        LlmResponsePojo result= runStrategy.generate(llmRequest);
        // This reports the effective question, which is the app default when the caller sent none.
        result.setQuestion(questionInfo.getQuestion());
        result.setLlmRequestPojo(llmRequest);
        return result;
    }

}
