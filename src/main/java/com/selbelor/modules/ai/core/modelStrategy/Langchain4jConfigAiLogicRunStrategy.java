/*
 * Answers a question through a langchain4j AiServices proxy: one prompt is built per few-shot
 * exemplar set, and all prompts are sent in parallel. Answers are collected keyed by their text,
 * along with their thoughts. The answer map then goes through runAiSelfConsistencyVoteBuilder,
 * which defers to a Spring enhance bean, then to a code-built enhance service, and only then to
 * the configured response helper's vote. The thought of the winning text is attached last.
 */
package com.selbelor.modules.ai.core.modelStrategy;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.core.AiChatExtractor;
import com.selbelor.modules.ai.core.AiQuestion;
import com.selbelor.modules.ai.core.helper.AiChatResponseHelper;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceService;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.google.common.collect.Lists;

import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.model.input.Prompt;
import dev.langchain4j.service.AiServices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * 模型请求生成策略
 */
@Service
public class Langchain4jConfigAiLogicRunStrategy extends SimpleAiLogicRunStrategy implements InitializingBean {
    private static final Logger log = LoggerFactory.getLogger(Langchain4jConfigAiLogicRunStrategy.class);

    /**
     * 本策略的类型标识
     */
    @Override
    public String modelRunStrategy() {
        return "langchain4jConfigAiLogicRunStrategy";
    }

    /**
     * fewshot 选择后投票逻辑的执行
     */
    protected LlmResponseDto runAiSelfConsistencyVoteBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, LlmResponseDto llmResponse, Map<String, Prompt> output2Prompt){
        // Precedence is fixed: a named Spring bean wins, then enhance code, then the response
        // helper. The first configured source returns and the rest are skipped.
        String aiInnerEnhanceServiceBeanName = aiChatAppPojo.getAiInnerEnhanceServiceBeanName();

        if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBeanName)) {
            try {
                AiEnhanceService bean = SpringContextUtils.getBean(aiInnerEnhanceServiceBeanName, AiEnhanceService.class);
                return bean.runAiSelfConsistencyVoteBuilder(aiChatPojo, aiChatAppPojo, llmResponse, output2Prompt);
            } catch (Exception e) {
                // Any exception, whether the bean is missing or its vote fails, is replaced by
                // this message naming the bean as absent.
                throw new ELSBootException(aiInnerEnhanceServiceBeanName + "实例不存在");
            }
        }
        String aiEnhanceServiceBean = aiChatAppPojo.getAiEnhanceServiceBean();
        if (CharSequenceUtil.isNotEmpty(aiEnhanceServiceBean)) {
            AiEnhanceService service = AiEnhanceGroovyFactory.getInstance().getEnhanceServiceFromCode(aiEnhanceServiceBean);
            // A null service from the factory falls through to the default helper vote.
            if (service != null) {
                return service.runAiSelfConsistencyVoteBuilder(aiChatPojo, aiChatAppPojo, llmResponse,output2Prompt);
            }
        }
        AiChatResponseHelper responseHelper = AiBeanFactory.getAiChatResponseHelper(aiChatAppPojo.getModelRunResponseHelper());

        // Voting over keySet means identical answers from different prompts count once.
        Pair<String, Map<String, Double>> sqlMapPair = responseHelper.selfConsistencyVote(Lists.newArrayList(output2Prompt.keySet()));
        llmResponse.setResultText(sqlMapPair.getLeft());
        return llmResponse;
    }

    /**
     * 提问生成
     */
    @Override
    public LlmResponseDto generate(LlmRequestDto llmRequest) {

        LlmResponseDto llmResponse = new LlmResponseDto();
        AiChatDto chatChatConfig = llmRequest.getAiChatPojo();
        AiChatAppDto chatAppConfig = llmRequest.getAiChatAppPojo();

        QuestionInfoDto question = chatChatConfig.getQuestion();
        String questionText = CharSequenceUtil.isEmpty(question.getQuestion()) ? chatAppConfig.getQuestion() : question.getQuestion();
        llmResponse.setQuestion(questionText);
     
        List<List<AiChatExamplarDto>> exemplarsList = promptHelper.getFewShotExemplars(llmRequest);

        AiChatAppDto chatApp = llmRequest.getAiChatAppPojo();

        // Unlike the file strategy there is no default template; an empty one fails before any
        // model is built.
        if(StringUtils.isEmpty(chatApp.getPromptTemplate())){
            throw new ELSBootException("应用问题模板不允许为空");
        }

        ChatLanguageModel chatLanguageModel = getChatLanguageModel(chatApp.getAiChatModelConfigPojo());

        // One proxy is shared by all the parallel calls below.
        AiChatExtractor extractor = AiServices.create(AiChatExtractor.class, chatLanguageModel);

        Map<Prompt, List<AiChatExamplarDto>> prompt2Exemplar = new HashMap<>();
        for (List<AiChatExamplarDto> exemplars : exemplarsList) {
            // generatePrompt reads exemplars from the request, so each set is written there just
            // before its prompt is built.
            llmRequest.setChatExamplers(exemplars);
            Prompt prompt = generatePrompt(llmRequest, llmResponse, chatApp);
            prompt2Exemplar.put(prompt, exemplars);
        }

        Map<String, Prompt> output2Prompt = new ConcurrentHashMap<>();
        // Both maps are keyed by answer text, so two prompts giving the same text leave one entry
        // each, from whichever finishes last. ConcurrentHashMap rejects nulls, so a null result
        // text or thought throws NullPointerException out of the stream.
        Map<String, String> thoughtMap = new ConcurrentHashMap<>();
        prompt2Exemplar.keySet().parallelStream().forEach(prompt -> {
            // Overwritten by every thread, so the last writer's prompt text is what remains.
            llmResponse.setQuestionInput(prompt.toUserMessage().singleText());
            AiQuestion answer = extractor.generateResult(prompt.toUserMessage().singleText());
            output2Prompt.put(answer.getResultText(), prompt);
            thoughtMap.put(answer.getResultText(), answer.getThought());
        });

        LlmResponseDto llmResponsePojo = runAiSelfConsistencyVoteBuilder(chatChatConfig, chatApp, llmResponse, output2Prompt);

        // If the voted text matches no collected answer, the thought is set to null.
        llmResponsePojo.setThought(thoughtMap.get(llmResponsePojo.getResultText()));
        return llmResponsePojo;
    }

}
