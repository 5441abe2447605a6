/*
 * Runs a chat request by posting each generated prompt over HTTP to the configured model base URL,
 * then picks one answer by a self-consistency vote. generate builds one prompt per few-shot
 * exemplar group with the inherited generatePrompt. For each prompt, in parallel, it asks the
 * header and body hooks for the request, posts it and keys the raw response body to its prompt.
 * Each hook first tries a Spring bean named by the app's inner enhance bean name, then a service
 * built from the app's enhance code by AiEnhanceGroovyFactory and stored in AiEnhanceBeanHolder
 * for later hooks to reuse; with neither, the body is null, the headers are empty and the vote
 * uses the response helper.
 */
package com.selbelor.modules.ai.core.modelStrategy;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.core.helper.AiChatResponseHelper;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceBeanHolder;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceGroovyFactory;
import com.selbelor.modules.ai.core.modelStrategy.dync.AiEnhanceService;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.google.common.collect.Lists;

import dev.langchain4j.model.input.Prompt;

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

@Service
public class PostConfigAiLogicRunStrategy extends SimpleAiLogicRunStrategy implements InitializingBean {

	private static final Logger log = LoggerFactory.getLogger(PostConfigAiLogicRunStrategy.class);

	@Override
	public String modelRunStrategy() {
		return "postConfigAiLogicRunStrategy";
	}

	/*
	 * AI请求参数构建
	 */
	protected String runAiRequestParamBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, Prompt prompt) {
		// The inner bean name takes precedence over enhance code. Any exception inside the try,
		// whether from the lookup or from the bean's own builder, surfaces as an ELSBootException
		// naming the bean.
		String aiInnerEnhanceServiceBeanName = aiChatAppPojo.getAiInnerEnhanceServiceBeanName();
		if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBeanName)) {
			try {
				AiEnhanceService bean = SpringContextUtils.getBean(aiInnerEnhanceServiceBeanName, AiEnhanceService.class);
				return bean.runAiRequestParamBuilder(aiChatPojo, aiChatAppPojo, prompt);
			} catch (Exception e) {
				throw new ELSBootException(aiInnerEnhanceServiceBeanName + "实例不存在");
			}
		}
		String aiEnhanceServiceBean = aiChatAppPojo.getAiEnhanceServiceBean();
		if (CharSequenceUtil.isNotEmpty(aiEnhanceServiceBean)) {
			// Unlike the header and vote hooks, this one does not read AiEnhanceBeanHolder first.
			// It builds a service from the code on every call and overwrites whatever the holder
			// held.
			AiEnhanceService service = AiEnhanceGroovyFactory.getInstance().getEnhanceServiceFromCode(aiEnhanceServiceBean);
			if (service != null) {
				AiEnhanceBeanHolder.set(service);
				return service.runAiRequestParamBuilder(aiChatPojo, aiChatAppPojo, prompt);
			}
		}
		return null;
	}

	/*
	 * AI请求头构建
	 */
	protected Map<String, String> runAiRequestHeadBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, Prompt prompt) {
		String aiInnerEnhanceServiceBeanName = aiChatAppPojo.getAiInnerEnhanceServiceBeanName();
		if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBeanName)) {
			try {
				AiEnhanceService bean = SpringContextUtils.getBean(aiInnerEnhanceServiceBeanName, AiEnhanceService.class);
				return bean.runAiRequestHeadBuilder(aiChatPojo, aiChatAppPojo, prompt);
			} catch (Exception e) {
				throw new ELSBootException(aiInnerEnhanceServiceBeanName + "实例不存在");
			}
		}
		String aiEnhanceServiceBean = aiChatAppPojo.getAiEnhanceServiceBean();
		if (CharSequenceUtil.isNotEmpty(aiEnhanceServiceBean)) {
			// Reuses a service already placed in AiEnhanceBeanHolder by an earlier hook, so the
			// code is built only when the holder is empty.
			AiEnhanceService service = AiEnhanceBeanHolder.get();
			if (null != service) {
				return service.runAiRequestHeadBuilder(aiChatPojo, aiChatAppPojo, prompt);
			}
			service = AiEnhanceGroovyFactory.getInstance().getEnhanceServiceFromCode(aiEnhanceServiceBean);
			if (service != null) {
				AiEnhanceBeanHolder.set(service);
				return service.runAiRequestHeadBuilder(aiChatPojo, aiChatAppPojo, prompt);
			}
		}
		// An empty map lets addHeaders in generate run with no extra headers.
		return new HashMap<>();
	}

	/*
	 * 自洽性投票处理
	 */
	protected LlmResponseDto runAiSelfConsistencyVoteBuilder(
			AiChatDto aiChatPojo,
			AiChatAppDto aiChatAppPojo,
			LlmResponseDto llmResponse,
			Map<String, Prompt> output2Prompt) {
		String aiInnerEnhanceServiceBeanName = aiChatAppPojo.getAiInnerEnhanceServiceBeanName();
		if (CharSequenceUtil.isNotEmpty(aiInnerEnhanceServiceBeanName)) {
			try {
				AiEnhanceService bean = SpringContextUtils.getBean(aiInnerEnhanceServiceBeanName, AiEnhanceService.class);
				return bean.runAiSelfConsistencyVoteBuilder(aiChatPojo, aiChatAppPojo, llmResponse, output2Prompt);
			} catch (Exception e) {
				throw new ELSBootException(aiInnerEnhanceServiceBeanName + "实例不存在");
			}
		}
		String aiEnhanceServiceBean = aiChatAppPojo.getAiEnhanceServiceBean();
		if (CharSequenceUtil.isNotEmpty(aiEnhanceServiceBean)) {
			AiEnhanceService service = AiEnhanceBeanHolder.get();
			if (null != service) {
				return service.runAiSelfConsistencyVoteBuilder(aiChatPojo, aiChatAppPojo, llmResponse, output2Prompt);
			}
			service = AiEnhanceGroovyFactory.getInstance().getEnhanceServiceFromCode(aiEnhanceServiceBean);
			if (service != null) {
				AiEnhanceBeanHolder.set(service);
				return service.runAiSelfConsistencyVoteBuilder(aiChatPojo, aiChatAppPojo, llmResponse, output2Prompt);
			}
		}
		// Fallback vote over the keys of output2Prompt, which are distinct response bodies, so
		// identical answers count once. The winning body becomes the result text.
		AiChatResponseHelper responseHelper = AiBeanFactory.getAiChatResponseHelper(aiChatAppPojo.getModelRunResponseHelper());
		Pair<String, Map<String, Double>> sqlMapPair = responseHelper.selfConsistencyVote(Lists.newArrayList(output2Prompt.keySet()));
		llmResponse.setResultText(sqlMapPair.getLeft());
		return llmResponse;
	}

	@Override
	public LlmResponseDto generate(LlmRequestDto llmRequest) {
		LlmResponseDto llmResponse = new LlmResponseDto();
		AiChatDto chatChatConfig = llmRequest.getAiChatPojo();
		AiChatAppDto chatAppConfig = llmRequest.getAiChatAppPojo();
		// This strategy requires at least one attached file and fails fast without one.
		if (CollectionUtil.isEmpty(chatChatConfig.getFileList())) {
			throw new ELSBootException("文件集合不能为空");
		}
		QuestionInfoDto question = chatChatConfig.getQuestion();
		// A non-empty question on the chat wins; otherwise the app's configured question is used.
		String questionText = CharSequenceUtil.isEmpty(question.getQuestion()) ? chatAppConfig.getQuestion() : question.getQuestion();
		llmResponse.setQuestion(questionText);
		List<List<AiChatExamplarDto>> exemplarsList = promptHelper.getFewShotExemplars(llmRequest);
		AiChatAppDto chatApp = llmRequest.getAiChatAppPojo();
		// Unlike the parent strategy, there is no default instruction here, so a missing template
		// is rejected.
		if (StringUtils.isEmpty(chatApp.getPromptTemplate())) {
			throw new ELSBootException("应用问题模板不允许为空");
		}
		Map<Prompt, List<AiChatExamplarDto>> prompt2Exemplar = new HashMap<>();
		// generatePrompt reads the exemplars from llmRequest, so they must be set on the request
		// before each call.
		for (List<AiChatExamplarDto> exemplars : exemplarsList) {
			llmRequest.setChatExamplers(exemplars);
			// llmRequest填充问题提示对象
			Prompt prompt = generatePrompt(llmRequest, llmResponse, chatApp);
			prompt2Exemplar.put(prompt, exemplars);
		}
		AiChatModelConfigDto aiChatModelConfigPojo = chatApp.getAiChatModelConfigPojo();
		Map<String, Prompt> output2Prompt = new ConcurrentHashMap<>();
		// Prompts run concurrently, so output2Prompt is a ConcurrentHashMap. setQuestionInput is
		// written from several threads, and the last writer's prompt text remains.
		prompt2Exemplar.keySet().parallelStream().forEach(prompt -> {
			Map<String, String> header = runAiRequestHeadBuilder(chatChatConfig, chatApp, prompt);
			llmResponse.setQuestionInput(prompt.toUserMessage().singleText());
			String body = runAiRequestParamBuilder(chatChatConfig, chatApp, prompt);
			// The response body is taken as returned; the HTTP status is not inspected here.
			HttpResponse execute = HttpUtil.createPost(aiChatModelConfigPojo.getBaseUrl()).body(body).addHeaders(header).execute();
			String result = execute.body();
			// Identical response bodies share one key, so only the last prompt that produced them
			// is kept.
			output2Prompt.put(result, prompt);
		});
		/*
		 * 自洽性投票处理
		 */
		return runAiSelfConsistencyVoteBuilder(chatChatConfig, chatApp, llmResponse, output2Prompt);
	}

}
