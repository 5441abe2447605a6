/*
 * Default run strategy that completes an agent's LlmRequestPojo from the app its chat data refers
 * to and hands it to a model run strategy. It loads the chat app by code and fills in the
 * language, the current time and a fallback question. It then attaches the app's examplars and
 * model config, picks an AiLogicRunStrategy by the app's modelRunStrategy and calls generate. The
 * response is stamped with the final question and the request that produced it.
 */
package com.selbelor.modules.ai.core.agent.run;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.core.modelStrategy.AiLogicRunStrategy;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.pojo.AiChatAppPojo;
import com.selbelor.modules.ai.pojo.AiChatExamplarPojo;
import com.selbelor.modules.ai.pojo.AiChatModelConfigPojo;
import com.selbelor.modules.ai.pojo.AiChatPojo;
import com.selbelor.modules.ai.pojo.LlmRequestPojo;
import com.selbelor.modules.ai.pojo.LlmResponsePojo;
import com.selbelor.modules.ai.pojo.QuestionInfoPojo;
import com.selbelor.modules.ai.service.AiChatAppService;
import com.selbelor.modules.ai.service.AiChatExamplarService;
import com.selbelor.modules.ai.service.AiChatModelConfigService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * @Description: 智能体的APP定义的请求执行
 */
@Service
public class AgentAiRequestService extends AbstractRunStrategy {

    @Override
    public LlmResponsePojo doExecute(LlmRequestPojo llmRequest, AiAgentAppConfigItem config) {
        AiChatPojo chatDto = llmRequest.getAiChatPojo();
        // The chat data carries the app code the lookup needs, so a request without it is
        // rejected.
        if (null == chatDto) {
            throw new ELSBootException("调用的APP编码不允许为空");
        }
        AiChatAppService appService = SpringContextUtils.getBean(AiChatAppService.class);
        // The app is looked up under the logged-in user's account, while the examplars and model
        // config below use the account stored on the loaded app.
        AiChatAppPojo chatAppConfig = appService.loadAiChatAppByCode(chatDto.getAppCode(), SysUtil.getLoginUser().getElsAccount());
        chatDto.setLanguage("zh");
        chatDto.setCurrentDate(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        QuestionInfoPojo questionInfo = chatDto.getQuestion();
        // An empty question is replaced by the app's default question; questionInfo itself must be
        // non-null.
        if (CharSequenceUtil.isEmpty(questionInfo.getQuestion())) {
            questionInfo.setQuestion(chatAppConfig.getQuestion());
        }
        AiChatExamplarService examplarService = SpringContextUtils.getBean(AiChatExamplarService.class);
        List<AiChatExamplarPojo> chatExamplers = examplarService.loadExamplersByCode(chatDto.getAppCode(), chatAppConfig.getElsAccount());

        llmRequest.setAiChatPojo(chatDto);
        llmRequest.setAiChatAppPojo(chatAppConfig);
        llmRequest.setChatExamplers(chatExamplers);

        AiChatModelConfigService chatModelConfigService = SpringContextUtils.getBean(AiChatModelConfigService.class);
        AiChatModelConfigPojo aiChatModelConfigDto = chatModelConfigService.loadModelConfigByProvider(chatAppConfig.getModelProvider(), chatAppConfig.getModelName(), chatAppConfig.getElsAccount());
        // The model config is stored on the app pojo, which is already attached to the request, so
        // the run strategy reaches it through llmRequest.
        chatAppConfig.setAiChatModelConfigPojo(aiChatModelConfigDto);

        AiLogicRunStrategy runStrategy = AiBeanFactory.getAiLogicRunStrategy(chatAppConfig.getModelRunStrategy());
        LlmResponsePojo result = runStrategy.generate(llmRequest);
        // The question recorded on the response is the final one, which may be the app default
        // filled in above.
        result.setQuestion(questionInfo.getQuestion());
        result.setLlmRequestPojo(llmRequest);
        return result;
    }

    @Override
    public String type() {
        return "default";
    }
}
