/*
 * The "default" run strategy completes the request's chat data from stored configuration and
 * passes it to the model run strategy that the app names. It loads the app by code for the login
 * user's account, and fills language, current time and, if blank, the question. It attaches the
 * app's examplars and model config, calls generate, and stamps the question and request onto the
 * response.
 */
package com.selbelor.modules.ai.flowAgent.core.run;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.core.modelStrategy.AiLogicRunStrategy;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.modelConfig.service.AiChatAppService;
import com.selbelor.modules.ai.modelConfig.service.AiChatExamplarService;
import com.selbelor.modules.ai.modelConfig.service.AiChatModelConfigService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AgentAiRequestService extends AbstractRunStrategy{


    @Override
    public LlmResponseDto doExecute(LlmRequestDto proxyChatRequest, AiAgentAppConfigItem appConfig) {
        AiChatDto chatDto = proxyChatRequest.getAiChatPojo();
        // Without chat data there is no app code to load, so the call is rejected.
        if (null == chatDto) {
            throw new ELSBootException("调用的APP编码不允许为空");
        }
        AiChatAppService aiChatAppService = SpringContextUtils.getBean(AiChatAppService.class);
        // The app is looked up with the logged-in user's account, while the examplars and model
        // config below use the account stored on the loaded app.
        AiChatAppDto chatAppConfig = aiChatAppService.loadAiChatAppByCode(chatDto.getAppCode(), SysUtil.getLoginUser().getElsAccount());

        // Language is always overwritten with zh, and the date is stamped as yyyy-MM-dd HH:mm:ss
        // in the server's default time zone.
        chatDto.setLanguage("zh");
        chatDto.setCurrentDate(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        QuestionInfoDto questionInfo = chatDto.getQuestion();
        // A null or empty question falls back to the app's configured question; the question
        // object itself must not be null.
        if (CharSequenceUtil.isEmpty(questionInfo.getQuestion())) {
            questionInfo.setQuestion(chatAppConfig.getQuestion());
        }
        List<AiChatExamplarDto> chatExamplers = SpringContextUtils.getBean(AiChatExamplarService.class)
                .loadExamplersByCode(chatDto.getAppCode(), chatAppConfig.getElsAccount());

        // The request carries the app, examplars and model config into generate, so these must be
        // set before that call.
        proxyChatRequest.setAiChatPojo(chatDto);
        proxyChatRequest.setAiChatAppPojo(chatAppConfig);
        proxyChatRequest.setChatExamplers(chatExamplers);

        AiChatModelConfigDto aiChatModelConfigDto = SpringContextUtils.getBean(AiChatModelConfigService.class)
                .loadModelConfigByProvider(chatAppConfig.getModelProvider(), chatAppConfig.getModelName(), chatAppConfig.getElsAccount());
        // The model config is attached to the app object, not directly to the request.
        chatAppConfig.setAiChatModelConfigPojo(aiChatModelConfigDto);

        // The run strategy is chosen by the app's modelRunStrategy value.
        AiLogicRunStrategy runStrategy =  AiBeanFactory.getAiLogicRunStrategy(chatAppConfig.getModelRunStrategy());
        LlmResponseDto result = runStrategy.generate(proxyChatRequest);
        //先赋值本次提出的问题
        result.setQuestion(questionInfo.getQuestion());
        result.setLlmRequestPojo(proxyChatRequest);
        return  result;
    }

    @Override
    public String type() {
        return  "default";
    }
}
