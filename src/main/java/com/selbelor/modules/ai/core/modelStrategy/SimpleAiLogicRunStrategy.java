/*
 * Default strategy that turns a chat request into prompts, asks a langchain4j chat model once per
 * few-shot exemplar group and returns the answer chosen by self-consistency vote. generate first
 * completes the app's prompt template with one placeholder per question-schema key. It then calls
 * generatePrompt for each exemplar group and sends the prompts in parallel through an AiServices
 * extractor. generatePrompt renders the exemplars, question, schema and side info into template
 * variables and also records the schema and side info on the response; the HTTP-posting subclass
 * reuses it.
 */
package com.selbelor.modules.ai.core.modelStrategy;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.core.AiChatExtractor;
import com.selbelor.modules.ai.core.AiQuestion;
import com.selbelor.modules.ai.core.helper.AiChatResponseHelper;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.core.util.AiUtil;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.google.common.collect.Lists;

import dev.langchain4j.model.chat.ChatLanguageModel;
import dev.langchain4j.model.input.Prompt;
import dev.langchain4j.model.input.PromptTemplate;
import dev.langchain4j.service.AiServices;

import java.util.Collections;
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
public class SimpleAiLogicRunStrategy extends AiLogicRunStrategy implements InitializingBean {

	private static final Logger log = LoggerFactory.getLogger(SimpleAiLogicRunStrategy.class);

	/**
	 * Used when the app has no template. Its placeholders exemplar, question, questionSchema and
	 * information are the fixed variables that generatePrompt fills.
	 */
	public static final String INSTRUCTION =
			"#角色: 请作为智能比价专家，按以下步骤处理数据并以MD文本格式输出结论。\n"
			+ "1.收集我提供的(当前报价数据)questionSchema和历史报价数据(historyPriceSchema)数据集。\n"
			+ "2.进行价格趋势分析（包括同比/环比/等..）。\n"
			+ "3.建立多维比价模型（最低价/平均价/近期波动/等..）。\n"
			+ "4.生成结构化比价报告（含价格优势判断和购买建议）。\n"
			+ "5.请用分点方式输出核心结论，并标注关键数据对比。\n"
			+ "#Exemplars: {{exemplar}}\n"
			+ "#Query:\nQuestion:{{question}} \nquestionSchema:{{questionSchema}} \nSideInfo:{{information}} ";

	@Override
	public String modelRunStrategy() {
		return "simpleAiLogicRunStrategy";
	}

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
		if (StringUtils.isEmpty(chatApp.getPromptTemplate())) {
			// The default is written back onto the app config object, so later reads of
			// getPromptTemplate see it.
			chatApp.setPromptTemplate(getInstruction());
		}
		// 构建问题模板
		StringBuilder promptTemplate = new StringBuilder(chatApp.getPromptTemplate());
		StringBuilder appTemplate = new StringBuilder("");
		// For schema keys price and history this yields "\nprice:{{price}}\nhistory:{{history}}",
		// which generatePrompt fills from the schema map.
		for (String schemaKey : question.getQuestionSchemaMap().keySet()) {
			appTemplate.append("\n" + schemaKey + ":{{" + schemaKey + "}}");
		}
		String lastTemplate = "";
		// The key placeholders go where the _SYS_INPUT_REPLACE_ marker sits; if there is no
		// marker, they are appended after the whole template.
		if (chatApp.getPromptTemplate().contains("_SYS_INPUT_REPLACE_")) {
			lastTemplate = chatApp.getPromptTemplate().replace("_SYS_INPUT_REPLACE_", appTemplate.toString());
		} else {
			lastTemplate = promptTemplate.append(appTemplate.toString()).toString();
		}
		chatApp.setPromptTemplate(lastTemplate);
		// 构建AI问答模型
		ChatLanguageModel chatLanguageModel = getChatLanguageModel(chatApp.getAiChatModelConfigPojo());
		// AiServices creates an AiChatExtractor implementation backed by the configured chat
		// model, and each generateResult call sends one user message.
		AiChatExtractor extractor = AiServices.create(AiChatExtractor.class, chatLanguageModel);
		Map<Prompt, List<AiChatExamplarDto>> prompt2Exemplar = new HashMap<>();
		for (List<AiChatExamplarDto> exemplars : exemplarsList) {
			llmRequest.setChatExamplers(exemplars);
			// llmRequest填充问题提示对象
			Prompt prompt = generatePrompt(llmRequest, llmResponse, chatApp);
			prompt2Exemplar.put(prompt, exemplars);
		}
		Map<String, Prompt> output2Prompt = new ConcurrentHashMap<>();
		Map<String, String> thoughtMap = new ConcurrentHashMap<>();
		List<String> outputs = Collections.synchronizedList(Lists.newArrayList());
		// Prompts run concurrently, so every collection here is thread-safe. setQuestionInput ends
		// with whichever prompt finished last.
		prompt2Exemplar.keySet().parallelStream().forEach(prompt -> {
			llmResponse.setQuestionInput(prompt.toUserMessage().singleText());
			AiQuestion answer = extractor.generateResult(prompt.toUserMessage().singleText());
			// Answers with identical result text share one key, so only the last thought is kept;
			// the vote sees every answer.
			output2Prompt.put(answer.getResultText(), prompt);
			thoughtMap.put(answer.getResultText(), answer.getThought());
			outputs.add(answer.getResultText());
		});
		AiChatResponseHelper responseHelper =
				AiBeanFactory.getAiChatResponseHelper(chatAppConfig.getModelRunResponseHelper());
		Pair<String, Map<String, Double>> sqlMapPair =
				responseHelper.selfConsistencyVote(Lists.newArrayList(outputs));
		llmResponse.setResultText(sqlMapPair.getLeft());
		// The thought is looked up by the winning text in thoughtMap.
		llmResponse.setThought(thoughtMap.get(sqlMapPair.getLeft()));
		return llmResponse;
	}

	@Override
	public String getInstruction() {
		return INSTRUCTION;
	}

	protected Prompt generatePrompt(
			LlmRequestDto llmRequest,
			LlmResponseDto llmResponse,
			AiChatAppDto chatApp) {

		StringBuilder exemplars = new StringBuilder();
		String inputTextType = llmRequest.getAiChatAppPojo().getInputTextType();
		// Each exemplar becomes "\nQuestion:q,<schema>SideInfo:s,QuestionResult:r". For question
		// A, schema {"p":1}, side info x and result y this gives "\nQuestion:A,p:\n<formatted
		// 1>,SideInfo:x,QuestionResult:y".
		for (AiChatExamplarDto exemplar : llmRequest.getChatExamplers()) {
			StringBuilder questionSchema = new StringBuilder("");
			if (CharSequenceUtil.isNotEmpty(exemplar.getQuestionSchema())) {
				JSONObject questionSchemaObj = JSON.parseObject(exemplar.getQuestionSchema());
				for (String questionSchemaKey : questionSchemaObj.keySet()) {
					// Each schema value is re-serialised to JSON and formatted per the app's input
					// text type, then followed by a comma.
					questionSchema.append(String.format(
							questionSchemaKey + ":\n%s",
							AiUtil.jsonTextFormat(JSON.toJSONString(questionSchemaObj.get(questionSchemaKey)), inputTextType) + ","));
				}
			}
			String exemplarStr = String.format(
					"\nQuestion:%s,%sSideInfo:%s,QuestionResult:%s",
					exemplar.getQuestion(),
					questionSchema.toString(),
					exemplar.getSideInfo(),
					exemplar.getQuestionResult());
			exemplars.append(exemplarStr);
		}

		// The schema and side info strings feed both the prompt variables and the response, where
		// they are stored for the caller.
		String questionSchema = promptHelper.buildSchemaStr(llmRequest);
		String sideInformation = promptHelper.buildSideInformation(llmRequest);
		llmResponse.setQuestionSchema(questionSchema);
		llmResponse.setSideInfo(sideInformation);

		AiChatAppDto chatAppConfig = llmRequest.getAiChatAppPojo();
		QuestionInfoDto question = llmRequest.getAiChatPojo().getQuestion();
		String questionText = CharSequenceUtil.isEmpty(question.getQuestion()) ? chatAppConfig.getQuestion() : question.getQuestion();
		Map<String, Object> variable = new HashMap<>();
		variable.put("exemplar", exemplars);
		variable.put("question", questionText);
		variable.put("questionSchema", questionSchema);
		variable.put("information", sideInformation);
		// Per-key schema values are added only when they do not clash with the four fixed
		// variables. A schema key named question therefore never replaces the question text.
		if (CollectionUtil.isNotEmpty(question.getQuestionSchemaMap())) {
			question.getQuestionSchemaMap().forEach((key, val) -> {
				if (!variable.containsKey(key)) {
					variable.put(key, AiUtil.jsonTextFormat(val, inputTextType));
				}
			});
		}

		String promptTemplate = chatApp.getPromptTemplate();
		// PromptTemplate fills each {{name}} placeholder from the variable map, including the
		// per-key placeholders that generate appended.
		Prompt prompt = PromptTemplate.from(promptTemplate).apply(variable);
		return prompt;
	}
}
