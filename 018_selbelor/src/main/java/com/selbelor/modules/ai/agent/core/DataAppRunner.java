/*
 * Fans one agent request out to every enabled app configuration item, runs each app's chat in
 * parallel and gathers the responses by item name. The caller's tenant, admin flag, login user and
 * trace id are captured on the calling thread. Each worker sets them before its work and clears
 * them afterwards, so pooled threads do not keep them. Each worker gets its own copy of the chat
 * object with its app code swapped in, then calls AgentAiRequestService.runChat. The method blocks
 * until every task ends.
 */
package com.selbelor.modules.ai.agent.core;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentAppConfigItem;
import com.selbelor.modules.ai.core.pojo.AiChatPojo;
import com.selbelor.modules.ai.core.pojo.LlmRequestPojo;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DataAppRunner {

    public static Map<String, LlmResponsePojo> run(AgentLlmRequestPojo llmRequest, Map<String,String> questionSchemaMap, List<AiAgentAppConfigItem> aiAgentAppConfigItemList) {
        // Only items whose enable flag is "1" take part; with three items flagged "1", "0", "1",
        // two apps run.
        List<AiAgentAppConfigItem> configItems = aiAgentAppConfigItemList.stream()
                .filter(x -> "1".equals(x.getEnable()))
                .collect(Collectors.toList());
        if(CollectionUtil.isEmpty(configItems)){
            throw new ELSBootException("请先配置Agent应用行数据");
        }
        // 1. 将questionSchemaMap写入问题信息
        llmRequest.getAiChatPojo().getQuestion().setQuestionSchemaMap(questionSchemaMap);
        Map<String, LlmResponsePojo> result = new HashMap<>();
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
                        // 2. 循环调用AgentAiRequestService.runChat,使用多线程并行处理
                        LlmRequestPojo llmRequestPojo = new LlmRequestPojo();
                        // The JSON round trip gives each task its own chat object, so the app code
                        // set here and runChat's in-place changes don't leak between parallel
                        // apps.
                        llmRequestPojo.setAiChatPojo(JSON.parseObject(JSON.toJSONString(llmRequest.getAiChatPojo()), AiChatPojo.class));
                        llmRequestPojo.getAiChatPojo().setAppCode(item.getAppCode());
                        LlmResponsePojo llmResponsePojo = AgentAiRequestService.runChat(llmRequestPojo);
                        // 3. 结果集收集到result
                        synchronized (result) {
                            result.put(item.getName(), llmResponsePojo);
                        }
                    } catch (Exception e) {
                        // A failing app is logged and left out of the result instead of failing
                        // the whole run, so the map can hold fewer entries than enabled items, or
                        // none.
                        log.error("处理应用 {} 时出错: {}", item.getName(), e.getMessage(), e);
                    }finally {
                        TenantContext.clear();
                        AdminFlagUtil.clear();
                        LoginUserContext.clear();
                        TraceIdHolder.remove();
                    }
                })).toList();
        // 等待所有CompletableFuture完成
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();
        return result;
    }
}
