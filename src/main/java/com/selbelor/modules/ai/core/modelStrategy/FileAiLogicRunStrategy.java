/*
 * Answers a question about attached files by sending each few-shot prompt variant, with the
 * request's file list, as a ChatFilePlus plugin request to the configured model endpoint. Prompts
 * are built one per exemplar set by mutating the request. The JSON body is built once and
 * shallow-copied per prompt. The HTTP calls run in parallel into thread-safe collections before
 * the configured AiChatResponseHelper votes on the outputs.
 */
package com.selbelor.modules.ai.core.modelStrategy;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.core.helper.AiChatResponseHelper;
import com.selbelor.modules.ai.core.util.AiBeanFactory;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.AiChatModelConfigDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.AiFileDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;
import com.google.common.collect.Lists;

import dev.langchain4j.model.input.Prompt;

import java.util.ArrayList;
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
public class FileAiLogicRunStrategy extends SimpleAiLogicRunStrategy implements InitializingBean {
    private static final Logger log = LoggerFactory.getLogger(FileAiLogicRunStrategy.class);

    @Override
    public String modelRunStrategy(){
        return "fileAiLogicRunStrategy";
    }

    @Override
    public LlmResponseDto generate(LlmRequestDto llmRequest) {

        LlmResponseDto llmResponse = new LlmResponseDto();
        AiChatDto chatChatConfig = llmRequest.getAiChatPojo();
        AiChatAppDto chatAppConfig = llmRequest.getAiChatAppPojo();

        // The file list is the payload of the plugin request, so a null or empty list fails before
        // any prompt is built.
        if(CollectionUtil.isEmpty(chatChatConfig.getFileList())){
            throw new ELSBootException("文件集合不能为空");
        }

        QuestionInfoDto question = chatChatConfig.getQuestion();
        // A null or empty chat question falls back to the app's question.
        String questionText = CharSequenceUtil.isEmpty(question.getQuestion()) ? chatAppConfig.getQuestion() : question.getQuestion();
        llmResponse.setQuestion(questionText);

        List<List<AiChatExamplarDto>> exemplarsList = promptHelper.getFewShotExemplars(llmRequest);

        AiChatAppDto chatApp = llmRequest.getAiChatAppPojo();

        // Without an app template, the built-in INSTRUCTION is written onto the app object, so it
        // stays set there afterwards.
        if(StringUtils.isEmpty(chatApp.getPromptTemplate())){
            chatApp.setPromptTemplate(getInstruction());
        }

        Map<Prompt, List<AiChatExamplarDto>> prompt2Exemplar = new HashMap<>();
        for (List<AiChatExamplarDto> exemplars : exemplarsList) {
            // generatePrompt reads the exemplars from the request, so each set must be written
            // before its call; the request is left holding the last set.
            llmRequest.setChatExamplers(exemplars);
            Prompt prompt = generatePrompt(llmRequest, llmResponse, chatApp);
            prompt2Exemplar.put(prompt, exemplars);
        }

        AiChatModelConfigDto aiChatModelConfigPojo = chatApp.getAiChatModelConfigPojo();

        // Request shape: model, messages, plugins [ChatFilePlus], stream false, and
        // plugin_options.plugin_args.ChatFilePlus.body.files. The messages entry here is a
        // placeholder replaced per prompt.
        JSONObject param = new JSONObject();
        param.put("model", aiChatModelConfigPojo.getModelName());
        JSONObject messages = new JSONObject();
        messages.put("role", "user");
        param.put("messages", Lists.newArrayList(messages));
        param.put("plugins", Lists.newArrayList("ChatFilePlus"));
        param.put("stream", false);
        JSONObject plugin_options = new JSONObject();
        param.put("plugin_options", plugin_options);
        JSONObject plugin_args = new JSONObject();
        plugin_options.put("plugin_args", plugin_args);
        JSONObject ChatFilePlus = new JSONObject();
        plugin_args.put("ChatFilePlus", ChatFilePlus);
        JSONObject body = new JSONObject();
        ChatFilePlus.put("body", body);
        List<List<AiFileDto>> files =new ArrayList<>();
        // The whole file list becomes a single element, so files is a list holding one list.
        files.add(llmRequest.getAiChatPojo().getFileList());
        body.put("files",files);

        Map<String, Prompt> output2Prompt = new ConcurrentHashMap<>();
        List<String> outputs = Collections.synchronizedList(new ArrayList<>());
        // Each prompt's POST runs on the common fork-join pool, hence the concurrent map and
        // synchronized list.
        prompt2Exemplar.keySet().parallelStream().forEach(prompt -> {
            // Every thread overwrites questionInput, so the kept value comes from whichever prompt
            // writes last.
            llmResponse.setQuestionInput(prompt.toUserMessage().singleText());
            JSONObject promptMessage = new JSONObject();
            promptMessage.put("role", "user");
            promptMessage.put("content", prompt.toUserMessage().singleText());
            // Copying the top-level map lets messages be replaced without touching param. The
            // nested plugin_options objects stay shared and are only read.
            JSONObject requestParam = new JSONObject(new HashMap<>(param));
            requestParam.put("messages", Lists.newArrayList(promptMessage));
            Map<String,String> header = new HashMap<>();
            header.put("Authorization", "Bearer "+aiChatModelConfigPojo.getApiKey());
            header.put("Content-Type", "application/json");
            // A synchronous call to baseUrl; the raw response body is used as the output text.
            HttpResponse execute = HttpUtil.createPost(aiChatModelConfigPojo.getBaseUrl()).body(requestParam.toJSONString()).addHeaders(header).execute();
            String result = execute.body();
            output2Prompt.put(result, prompt);
            // outputs keeps every body, duplicates included, so repeated answers each count in the
            // vote.
            outputs.add(result);
        });

        AiChatResponseHelper responseHelper = AiBeanFactory.getAiChatResponseHelper(chatAppConfig.getModelRunResponseHelper());

        Pair<String, Map<String, Double>> sqlMapPair = responseHelper.selfConsistencyVote(new ArrayList<>(outputs));
        // Only the winning text is kept; the score map from the vote is dropped.
        llmResponse.setResultText(sqlMapPair.getLeft());

        return llmResponse;
    }
    /**
     * Fallback template assigned in generate when the app's promptTemplate is empty.
     */
    public static final String INSTRUCTION =
            "#角色: 请作为文件数据提取专家，帮我解析提取文件中的数据，按照下面的要求返回数据。\n" +
                    "#Exemplars: {{exemplar}}\n" +
                    "#Query:\n" +
                    "Question:{{question}} \n" +
                    "questionSchema:{{questionSchema}} \n" +
                    "SideInfo:{{information}} ";


    @Override
    public String getInstruction(){
        return INSTRUCTION;
    }
}
