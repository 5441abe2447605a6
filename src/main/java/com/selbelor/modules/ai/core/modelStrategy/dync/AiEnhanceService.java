/*
 * Defines the three hooks a pluggable model strategy supplies: building the request body string,
 * building the request headers, and choosing one answer from several model outputs. Each default
 * throws ELSBootException, so an implementation must override every hook its caller will invoke.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.dto.AiChatAppDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import dev.langchain4j.model.input.Prompt;

import java.util.Map;

public interface AiEnhanceService {
    default String runAiRequestParamBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, Prompt prompt) {
        throw new ELSBootException("请先实现请求体参数构建逻辑");
    }

    default Map<String ,String> runAiRequestHeadBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, Prompt prompt) {
        throw new ELSBootException("请先实现请求头参数构建逻辑");
    }

    default LlmResponseDto runAiSelfConsistencyVoteBuilder(AiChatDto aiChatPojo, AiChatAppDto aiChatAppPojo, LlmResponseDto llmResponse, Map<String, Prompt> output2Prompt) {
        throw new ELSBootException("请先实现结果选取构建逻辑");
    }
}
