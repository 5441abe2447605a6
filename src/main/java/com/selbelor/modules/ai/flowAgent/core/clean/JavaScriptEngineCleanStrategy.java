/*
 * Cleans a step's JSON input by running the item's configured JavaScript on the Nashorn engine and
 * calling the script's cleanFunction with the input. A fresh engine is created for each call, so
 * no script state carries over between items. The result is normalised to a JSONObject, and any
 * script error becomes an ELSBootException that carries the item name.
 */
package com.selbelor.modules.ai.flowAgent.core.clean;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class JavaScriptEngineCleanStrategy extends AbstractCleanStrategy {

    private static final Logger log = LoggerFactory.getLogger(JavaScriptEngineCleanStrategy.class);

    @Override
    public String type() {
        return "JAVA_SCRIPT";
    }

    @Override
    public JSONObject doExecute(AgentLlmRequestDto llmRequest, AiAgentDataCleanConfigItem item, JSONObject input) {
        ScriptEngineManager manager = new ScriptEngineManager();
        // The engine lookup happens before the config check, so a runtime without Nashorn throws
        // even when the script is empty.
        ScriptEngine engine = manager.getEngineByName("nashorn");

        if (engine == null) {
            throw new RuntimeException("Nashorn script engine not found");
        }
        String cleanConfig = item.getItemConfig();
        // An empty script or a null input passes the input through unchanged.
        if (CharSequenceUtil.isEmpty(cleanConfig) || null == input) {
            return input;
        }
        // The script sees the input both as the global variable input and as the argument of
        // cleanFunction.
        try {
            // 将输入参数添加到引擎上下文
            engine.put("input", input);

            // 执行脚本
            engine.eval(cleanConfig);

            // 通过 Invocable 接口调用函数
            if (!(engine instanceof Invocable)) {
                return input;
            }
            Invocable invocable = (Invocable) engine;

            // 调用 JavaScript 中定义的 cleanFunction
            Object result = invocable.invokeFunction("cleanFunction", input);
            // A JSONObject result is returned as is, and a string is parsed as JSON text. Anything
            // else is serialised with fastjson and parsed back into a JSONObject.
            if (result instanceof JSONObject) {
                return (JSONObject) result;
            }
            if (result instanceof String) {
                return JSON.parseObject((String) result);
            }
            String string = JSON.toJSONString(result);
            return JSON.parseObject(string);
        } catch (Exception e) {
            // Every exception in the block is caught here, including a missing cleanFunction or
            // unparsable JSON text, and is rethrown with the item name and the original message.
            throw new ELSBootException("脚本执行异常 | 配置name:{} | 错误: {}", new String[]{item.getName(), e.getMessage()});
        }
    }
}
