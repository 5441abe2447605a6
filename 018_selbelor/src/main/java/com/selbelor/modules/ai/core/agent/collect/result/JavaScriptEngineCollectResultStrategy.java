/*
 * Turns collected input into a result string by running a configured JavaScript snippet in
 * Nashorn. Each call builds a fresh engine that may not reach any Java class, binds the input,
 * evaluates the config script, then calls its collectResultFunction. The return value is converted
 * to a string, and script failures are reported together with the config name.
 */
package com.selbelor.modules.ai.core.agent.collect.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import lombok.extern.slf4j.Slf4j;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.springframework.stereotype.Component;

/**
 *
 * @Description: 采集结果值 1.按JavaScript引擎 来处理
 */
@Component
@Slf4j
public class JavaScriptEngineCollectResultStrategy extends AbstractCollectResultStrategy {

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }

    @Override
    public String doExecute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String input) {

        // 脚本不得访问任何Java类
        ScriptEngine engine = new NashornScriptEngineFactory().getScriptEngine(className -> false);
        if (engine == null) {
            throw new RuntimeException("Nashorn script engine not found");
        }
        try {
            engine.put("input", input);
            // The item config must define collectResultFunction, because the call below looks the
            // function up by that name.
            engine.eval(config.getItemConfig());
            // If the engine cannot invoke functions, the input is returned unchanged.
            if (!(engine instanceof Invocable)) {
                return input;
            }
            // The input is passed as the argument and is also visible to the script as the global
            // input.
            Object result = ((Invocable) engine).invokeFunction("collectResultFunction", input);
            if (result instanceof JSONObject) {
                return ((JSONObject) result).toString();
            } else if (result instanceof String) {
                return (String) result;
            } else {
                // Other values are serialized as JSON, so a returned number 3 becomes the text 3.
                return JSON.toJSONString(result);
            }
        } catch (Exception e) {
            // Only errors inside the try block are wrapped here; the missing-engine
            // RuntimeException above is thrown as is.
            throw new ELSBootException("脚本执行异常 | 配置name:{} | 错误: {}", new String[]{config.getName(), e.getMessage()});
        }
    }


}
