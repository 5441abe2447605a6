/*
 * Collect-result strategy keyed SPEL. Its itemConfig holds a dotted path behind one prefix
 * character. For the data type obj, the body is parsed as JSON and the value at that path is
 * returned as a string; every other data type gets the body back unchanged.
 */
package com.selbelor.modules.ai.core.agent.collect.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.entity.AiAgentDataCollectConfigItem;
import com.selbelor.modules.ai.pojo.AgentLlmRequestPojo;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class SpelEngineCollectResultStrategy extends AbstractCollectResultStrategy {
    @Override
    public String type() {
        return "SPEL";
    }

    /**
     * 构建SPEL值（非支持的表达式 例如: xx.xx[0]需使用以下自己的实现的API格式化工具）
     */
    private static <T> T buildSpelValue(JSONObject inputObj, String config, Class<T> clazz) {
        // For the path a.b.c, the loop descends into a, then b, as JSON objects and reads c from
        // the last one. A one-segment path skips the loop and reads straight from the root object,
        // and a missing intermediate object yields null.
        String[] parts = config.split("\\.");
        JSONObject temObj = inputObj;
        for (int i = 0; i <= parts.length - 2; i++) {
            if (null == temObj) {
                return null;
            }
            temObj = temObj.getJSONObject(parts[i]);
        }
        if (null == temObj) {
            return null;
        }
        return temObj.getObject(parts[parts.length - 1], clazz);
    }

    @Override
    public String doExecute(AgentLlmRequestPojo llmRequest, AiAgentDataCollectConfigItem config, String body) {
        String spel = config.getItemConfig();
        // 去掉表达式的首个前缀字符
        spel = spel.substring(1, spel.length());
        if ("obj".equals(config.getDataType())) {
            JSONObject jsonObject = JSON.parseObject(body);
            return buildSpelValue(jsonObject, spel, String.class);
        }
        //todo 支持多层数组
        if ("array".equals(config.getDataType())) {

        }
        // Any data type other than obj falls through to the raw body.
        return body;
    }
}
