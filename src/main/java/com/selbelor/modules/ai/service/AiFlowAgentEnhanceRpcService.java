package com.selbelor.modules.ai.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import java.util.Map;

/**
 * AI 工作流单节点增强型 RPC 增强服务接口，提供默认实现
 *
 */
public interface AiFlowAgentEnhanceRpcService {

    /**
     * 数据收集增强服务类
     *
     * @param llmRequest   大模型请求内容
     * @param preStepParam 需要调用rpc服务查询的数据，如：{"itemId": "MAINORDER"}
     * @param args         扩展参数
     * @return 收集到的数据，供下一个流程步骤使用；默认返回空字符串
     */
    default String runCollect(final AgentLlmRequestDto llmRequest, final JSONObject preStepParam, final String... args) {
        // Empty string rather than null, so an implementer that only overrides other hooks still
        // hands the next flow step a non-null value; callers cannot tell "nothing collected" apart
        // from a collector that returned empty.
        return "";
    }

    /**
     * 数据收集结果
     *
     * @param body 数据收集请求内容
     * @param args 扩展参数
     * @return 数据收集结果；默认返回空字符串
     */
    default String runCollectResult(final String body, final String... args) {
        return "";
    }

    /**
     * 清洗拼接增强服务类
     *
     * @param llmRequest   大模型请求内容
     * @param preStepParam 需要调用rpc服务查询的数据，如：{"itemId": "MAINORDER"}
     * @param args         扩展参数
     * @return 清洗后的数据，供下一个流程步骤使用；默认原样返回 preStepParam
     */
    default JSONObject runClean(final AgentLlmRequestDto llmRequest, final JSONObject preStepParam, final String... args) {
        // Returns the same object, not a copy, so changes a later step makes to the result also
        // change the caller's preStepParam.
        return preStepParam;
    }

    /**
     * 投票服务类
     *
     * @param llmRequest      大模型请求内容
     * @param responsePojoMap 投票输入内容
     * @param args            扩展参数
     * @return 返回投票选出的答案；默认原样返回 responsePojoMap
     */
    default Map<String, LlmResponseDto> runVoted(final AgentLlmRequestDto llmRequest,
                                                 final Map<String, LlmResponseDto> responsePojoMap,
                                                 final String... args) {
        // Passes every candidate through unchanged; no single answer is chosen unless an
        // implementer overrides this.
        return responsePojoMap;
    }

}
