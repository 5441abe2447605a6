/*
 * Fetches data for each enabled collect item in parallel and returns one JSON object keyed by item
 * name, plus the question schema under "questionSchema". Every task receives the same query schema
 * with the caller's access token added. Each task runs under the caller's tenant, admin flag,
 * login user and trace id, which are captured before the tasks start and cleared when each task
 * ends. The strategy for each item is chosen by its request type.
 */
package com.selbelor.modules.ai.flowAgent.core;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.core.collect.CollectStrategy;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * description: 数据收集类
 */
public class DataCollectRunner {

    private static final Logger log = LoggerFactory.getLogger(DataCollectRunner.class);

    /**
     * 数据收集方法
     *
     * @param llmRequest 请求参数
     * @param aiAgentDataCollectConfigItemList  数据采集配置列表
     * @return 收集结果
     */
    public static JSONObject collect(AgentLlmRequestDto llmRequest, List<AiAgentDataCollectConfigItem> aiAgentDataCollectConfigItemList) {

        JSONObject collectDataMap = new JSONObject();

        List<AiAgentDataCollectConfigItem> configItems = aiAgentDataCollectConfigItemList.stream().filter(x -> "1".equals(x.getEnable())).collect(Collectors.toList());
        // With no enabled items nothing is fetched, and the result holds only the question schema.
        if(CollectionUtil.isEmpty(configItems)) {
            collectDataMap.put("questionSchema", llmRequest.getAiChatPojo().getQuestion().getQuestionSchema());
            return collectDataMap;
        }

        // 准备数据收集的初始请求
        JSONObject questionQuerySchema = llmRequest.getAiChatPojo().getQuestion().getQuestionQuerySchema();
        if (null == questionQuerySchema) {
            questionQuerySchema = new JSONObject();
        }
        // The header is read here on the calling thread before any task starts; when the question
        // already has a query schema, the token is added to that same object.
        questionQuerySchema.put("srmToken", SpringContextUtils.getHttpServletRequest().getHeader("x-access-token"));
        // 供异步任务使用的查询参数及上下文信息
        JSONObject finalQuestionQuerySchema = questionQuerySchema;
        String tenant = TenantContext.getTenant();
        String adminFlag = AdminFlagUtil.getAdminFlag();
        LoginUser loginUser = SysUtil.getLoginUser();
        String traceId = TraceIdHolder.get();

        // All tasks share finalQuestionQuerySchema and write into collectDataMap, and their puts
        // are serialized by locking on that map.
        CompletableFuture<?>[] futures = configItems.stream().map(item -> CompletableFuture.runAsync(() -> {
            try {
                TenantContext.setTenant(tenant);
                AdminFlagUtil.setAdminFlag(adminFlag);
                LoginUserContext.setUser(loginUser);
                TraceIdHolder.set(traceId);
                // 实际数据收集（异步多线程处理）
                CollectStrategy collectStrategy = AgentStrategyFactory.getCollectStrategy(item.getRequestType());
                String result = collectStrategy.execute(llmRequest, item, finalQuestionQuerySchema);
                synchronized (collectDataMap) {
                    collectDataMap.put(item.getName(), result);
                }
            } catch (Exception e) {
                // A failed item still gets its key, holding an empty string, so later steps see
                // the name of every enabled item.
                synchronized (collectDataMap) {
                    collectDataMap.put(item.getName(), "");
                }
                log.error("数据收集处理异常 [{}]", item.getName(), e);
            } finally {
                TenantContext.clear();
                AdminFlagUtil.clear();
                LoginUserContext.clear();
                TraceIdHolder.remove();
            }
        })).toArray(CompletableFuture[]::new);

        // 等待所有异步任务完成
        try {
            CompletableFuture.allOf(futures).get();
        } catch (InterruptedException | ExecutionException e) {
            log.error("数据收集并行处理异常", e);
            // After a failed or interrupted wait the interrupt flag is set, and the map is
            // returned with whatever the tasks have stored so far.
            Thread.currentThread().interrupt();
        }

        // This is put last, so it replaces any item that is itself named "questionSchema".
        collectDataMap.put("questionSchema", llmRequest.getAiChatPojo().getQuestion().getQuestionSchema());

        return collectDataMap;
    }

}
