/*
 * Runs every enabled agent app for one request in parallel and collects each app's response into a
 * map keyed by app name and order sort. The caller's tenant, admin flag, login user and trace id
 * are read once on the calling thread and set again inside each task. Each task works on its own
 * copy of the chat payload and runs the strategy chosen by item type. A failing app is logged and
 * left out of the map, and the call returns only after every task has finished.
 */
package com.selbelor.modules.ai.flowAgent.core;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.AiChatDto;
import com.selbelor.modules.ai.dto.LlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.flowAgent.core.run.RunStrategy;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentAppConfigItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * description: 应用执行类
 */
public class DataAppRunner {

    private static final Logger log = LoggerFactory.getLogger(DataAppRunner.class);

    /**
     * 并行应用处理方法
     *
     * @param llmRequest         llm请求
     * @param questionSchemaMap  问题schema
     * @param aiAgentAppConfigItemList 配置实体列表
     * @return 处理结果
     */
    public static Map<String, LlmResponseDto> run(AgentLlmRequestDto llmRequest, Map<String, String> questionSchemaMap, List<AiAgentAppConfigItem> aiAgentAppConfigItemList) {

        // Only items whose enable flag equals "1" run; if none are enabled, the request is
        // rejected before any task starts.
        List<AiAgentAppConfigItem> configItems = aiAgentAppConfigItemList.stream().filter(x -> "1".equals(x.getEnable())).collect(Collectors.toList());
        if(CollectionUtil.isEmpty(configItems)) {
            throw new ELSBootException("请先配置Agent应用行数据");
        }

        // 将数据schema设置到问题对象中
        llmRequest.getAiChatPojo().getQuestion().setQuestionSchemaMap(questionSchemaMap);

        Map<String, LlmResponseDto> result = new HashMap<>();

        // 并行处理所有应用
        String tenant = TenantContext.getTenant();
        String adminFlag = AdminFlagUtil.getAdminFlag();
        LoginUser loginUser = SysUtil.getLoginUser();
        String traceId = TraceIdHolder.get();

        List<CompletableFuture<Void>> futures = configItems.stream()
                .map(item -> CompletableFuture.runAsync(() -> {
                    try {
                        TenantContext.setTenant(tenant);
                        AdminFlagUtil.setAdminFlag(adminFlag);
                        LoginUserContext.setUser(loginUser);
                        TraceIdHolder.set(traceId);
                        LlmRequestDto llmRequestPojo = new LlmRequestDto();
                        // The JSON round trip gives each task its own AiChatDto, so setting the
                        // app code on the next line changes neither the shared request nor the
                        // other tasks' copies.
                        llmRequestPojo.setAiChatPojo(JSON.parseObject(JSON.toJSONString(llmRequest.getAiChatPojo()), AiChatDto.class));
                        llmRequestPojo.getAiChatPojo().setAppCode(item.getAppCode());
                        llmRequestPojo.setLogHeadId(llmRequest.getLogHeadId());
                        llmRequestPojo.setElsAccount(llmRequest.getElsAccount());
                        // 使用策略模式执行应用请求
                        RunStrategy runStrategy = AgentStrategyFactory.getRunStrategy(StrUtil.emptyToDefault(item.getItemType(), "default"));
                        // An empty item type falls back to the "default" run strategy; an
                        // unregistered type fails only this task, and the catch below logs it.
                        if (null == runStrategy) {
                            throw new ELSBootException("应用运行策略不存在");
                        }

                        LlmResponseDto llmResponsePojo = runStrategy.execute(llmRequestPojo, item);
                        // Tasks write at the same time, so puts into the plain HashMap are
                        // serialized by locking on it; two items with the same name and order sort
                        // share a key and the later write wins, e.g. name "chat" with order 2
                        // gives key "chat_2".
                        synchronized (result) {
                            result.put(item.getName() + "_" + item.getOrderSort(), llmResponsePojo);
                        }
                    } catch (Exception e) {
                        log.error("处理应用 {} 时出错: {}", item.getName(), e.getMessage(), e);
                    } finally {
                        // Clearing in finally keeps this request's context from staying on the
                        // pooled thread for later work.
                        TenantContext.clear();
                        AdminFlagUtil.clear();
                        LoginUserContext.clear();
                        TraceIdHolder.remove();
                    }
                })).toList();

        // 等待所有异步任务完成
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();

        // May be empty when every app failed, since a failure adds no entry.
        return result;
    }

}
