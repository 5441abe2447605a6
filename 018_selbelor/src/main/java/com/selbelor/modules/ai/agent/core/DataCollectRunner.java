/*
 * Gathers input data for an agent request. It runs every enabled collect item's strategy in
 * parallel and stores each result under the item's name in one JSON object. All strategies share
 * one query schema, taken from the question, with the caller's access token header added to it.
 * The question schema is added under "questionSchema" in both branches, whether or not any items
 * are enabled.
 */
package com.selbelor.modules.ai.agent.core;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.ai.agent.core.collect.CollectStrategy;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DataCollectRunner {

    public static JSONObject collect(AgentLlmRequestPojo llmRequest,List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList) {
        JSONObject collectDataMap = new JSONObject();
        List<AiAgentDataCollectConfigItem> configItems = aiAgentDataCollectConfigItemList.stream()
                .filter(x -> "1".equals(x.getEnable()))
                .collect(Collectors.toList());
        if(CollectionUtil.isEmpty(configItems)){
            collectDataMap.put("questionSchema",llmRequest.getAiChatPojo().getQuestion().getQuestionSchema());
            return collectDataMap;
        }
        // A missing query schema is replaced by an empty one so the token can still be added; an
        // existing one is changed in place on the question.
        JSONObject questionQuerySchema = llmRequest.getAiChatPojo().getQuestion().getQuestionQuerySchema();
        if(null == questionQuerySchema){
            questionQuerySchema = new JSONObject();
        }
        // The header is read here on the calling thread and passed to the strategies inside the
        // shared schema.
        questionQuerySchema.put("X-Access-Token",SpringContextUtils.getHttpServletRequest().getHeader("x-access-token"));
        // 1. 异步并行执行各收集策略
        // 2. 将结果收集到collectDataMap中
        JSONObject finalQuestionQuerySchema = questionQuerySchema;
        CompletableFuture<?>[] futures = configItems.stream()
                .map(item -> CompletableFuture.runAsync(() -> {
                    try {
                        CollectStrategy collectStrategy = AgentStrategyFactory.getCollectStrategy(item.getRequestType());
                        String result = collectStrategy.execute(llmRequest, item, finalQuestionQuerySchema);
                        // Puts from parallel tasks lock on the result object; a failing item is
                        // logged and left out.
                        synchronized (collectDataMap) {
                            collectDataMap.put(item.getName(), result);
                        }
                    } catch (Exception e) {
                        log.error("数据收集处理异常 [{}]", item.getName(), e);
                    }
                }))
                .toArray(CompletableFuture[]::new);
        // 阻塞等待所有任务完成
        try {
            // Tasks catch their own exceptions, so mainly an interrupt is expected here, and the
            // interrupt flag is restored so callers can see it.
            CompletableFuture.allOf(futures).get();
        } catch (InterruptedException | ExecutionException e) {
            log.error("数据收集并行处理异常", e);
            Thread.currentThread().interrupt();
        }
        // Added after the parallel results, so it wins over an item that happens to use the same
        // name.
        collectDataMap.put("questionSchema",llmRequest.getAiChatPojo().getQuestion().getQuestionSchema());
        return collectDataMap;
    }
}
