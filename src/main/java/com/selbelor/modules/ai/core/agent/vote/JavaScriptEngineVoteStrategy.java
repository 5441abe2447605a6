/*
 * Runs a vote by evaluating the item's config as JavaScript on a fresh Nashorn engine, then
 * calling its javaScriptFunction with the response map. The returned text is parsed back into a
 * map of LlmResponseDto, and any failure on the script path falls back to the unchanged input map.
 */
package com.selbelor.modules.ai.core.agent.vote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;

import java.util.Map;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class JavaScriptEngineVoteStrategy extends AbstractVoteStrategy {
    private static final Logger log = LoggerFactory.getLogger(JavaScriptEngineVoteStrategy.class);

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }

    @Override
    public Map<String, LlmResponseDto> doExecute(AgentLlmRequestDto llmRequest,
                                                  Map<String, LlmResponseDto> responsePojoMap, AiAgentResultConfigItem item) {
        // A new engine per call means script globals never carry over between votes. A missing
        // engine throws outside the try and so reaches execute's error path.
        ScriptEngine engine = new ScriptEngineManager().getEngineByName("nashorn");
        if (engine == null) throw new RuntimeException("Nashorn script engine not found");
        try {
            // The map is also visible to the script as the global named input.
            engine.put("input", responsePojoMap);
            engine.eval(item.getItemConfig());
            if (engine instanceof Invocable invocable) {
                // A null return makes toString throw, which the catch turns into the passthrough
                // result.
                Object result = invocable.invokeFunction("javaScriptFunction", responsePojoMap);
                return JSON.parseObject(result.toString(),
                        new TypeReference<Map<String, LlmResponseDto>>() {
                        });
            }
        } catch (Exception e) {
            log.error("脚本执行异常 | 配置name:{} | 错误: {}", item.getName(), e.getMessage());
        }
        return responsePojoMap;
    }
}
