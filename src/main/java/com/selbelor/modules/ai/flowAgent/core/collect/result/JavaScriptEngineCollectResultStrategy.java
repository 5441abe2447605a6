/*
 * Runs a configured JavaScript snippet over a collected result string and returns the script's
 * output as text. Each call builds its own Nashorn engine whose class filter rejects every Java
 * class. It binds the input as the global input, evaluates the configured script, then calls
 * collectResultFunction with the same string. The returned value is converted to a string.
 */
package com.selbelor.modules.ai.flowAgent.core.collect.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

import javax.script.Invocable;
import javax.script.ScriptEngine;

import lombok.extern.slf4j.Slf4j;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class JavaScriptEngineCollectResultStrategy extends AbstractCollectResultStrategy{

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }


    @Override
    public String doExecute(AgentLlmRequestDto proxyChatRequest,
                            AiAgentDataCollectConfigItem config,
                            String collectResult) {
        // A new factory and engine are created on every call, so nothing a script defines carries
        // over to the next call.
        NashornScriptEngineFactory factory = new NashornScriptEngineFactory();
        // 脚本不得访问任何Java类
        ScriptEngine engine = factory.getScriptEngine(className -> false);
        if (engine == null) {
            throw new RuntimeException("Nashorn script engine not found");
        }
        try {
            // 将输入数据传递给脚本引擎
            engine.put("input", collectResult);

            // 评估用户提供的脚本
            engine.eval(config.getItemConfig());

            // Without Invocable support the script has already run, but the input is returned
            // unchanged.
            if (!(engine instanceof Invocable)) {
                return collectResult;
            }
            Invocable invocable = (Invocable) engine;
            // 调用约定的函数并获取返回值，约定函数名称为 collectResultFunction
            Object result = invocable.invokeFunction("collectResultFunction", collectResult);

            if (result instanceof JSONObject) {
                return  ((JSONObject)result).toString();
            }
            if (result instanceof String) {
                return  (String) result;
            }
            // Any other result, such as a number or null, is serialized to JSON text by fastjson.
            return JSON.toJSONString(result);
        }catch (Exception ex) {
            // Failures from eval or the function call are reported with the config item's name and
            // the exception message.
            throw new ELSBootException("脚本执行异常 | 配置name:{} | 错误: {}", new String[]{config.getName(), ex.getMessage()});
        }
    }

}
