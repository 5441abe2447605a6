package com.selbelor.modules.ai.core.helper;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.modules.ai.core.util.AiUtil;
import com.selbelor.modules.ai.dto.AiChatExamplarDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.QuestionInfoDto;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Parts of the prompt that the model run strategies build: the exemplar groups (one prompt, and
 * one model call, per group), the question schema and the side information.
 */
@Component
public class PromptHelper {

    /**
     * Key of the question schema map under which the side information of a question is kept.
     */
    public static final String SIDE_INFO_KEY = "questionSchemaSideInfo";

    /**
     * The exemplars of the app as one group; an app without exemplars gets one empty group, so
     * the model is still asked once.
     */
    public List<List<AiChatExamplarDto>> getFewShotExemplars(LlmRequestDto llmRequest) {
        // Always exactly one group; the copy keeps later changes to the group off the request's
        // list.
        List<List<AiChatExamplarDto>> groups = new ArrayList<>();
        List<AiChatExamplarDto> exemplars = llmRequest.getChatExamplers();
        groups.add(CollectionUtil.isEmpty(exemplars) ? new ArrayList<>() : new ArrayList<>(exemplars));
        return groups;
    }

    public String buildSchemaStr(LlmRequestDto llmRequest) {
        QuestionInfoDto question = llmRequest.getAiChatPojo().getQuestion();
        // The schema is wrapped as the app's input text type asks.
        return AiUtil.jsonTextFormat(question.getQuestionSchema(), llmRequest.getAiChatAppPojo().getInputTextType());
    }

    public String buildSideInformation(LlmRequestDto llmRequest) {
        QuestionInfoDto question = llmRequest.getAiChatPojo().getQuestion();
        // No schema map or no side-info entry gives an empty string, never null.
        if (null == question.getQuestionSchemaMap() || null == question.getQuestionSchemaMap().get(SIDE_INFO_KEY)) {
            return "";
        }
        return question.getQuestionSchemaMap().get(SIDE_INFO_KEY);
    }
}
