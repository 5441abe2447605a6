/*
 * Picks one value out of a JSON collected text using a dotted path from the config item. The path
 * must start with one leading character, which is dropped before use. Only the obj data type is
 * handled; any other type returns the text unchanged.
 */
package com.selbelor.modules.ai.flowAgent.core.collect.result;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class SpelEngineCollectResultStrategy extends AbstractCollectResultStrategy{
    @Override
    public String type() {
        return "SPEL";
    }


    /**
     * Walks every path segment except the last through nested JSON objects, then reads the last
     * segment as clazz. For example, path a.b.c on {"a":{"b":{"c":1}}} gives "1" as a String. A
     * missing intermediate object gives null.
     */
    private static <T> T buildSpelValue(JSONObject inputObj, String config, Class<T> clazz) {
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
    public String doExecute(AgentLlmRequestDto proxyChatRequest, AiAgentDataCollectConfigItem config, String collectResult) {
        String spel = config.getItemConfig();
        // Drops the first character, so $user.name becomes user.name; an empty config throws here.
        spel=spel.substring(1, spel.length());
        if ("obj".equals(config.getDataType())) {
            JSONObject jsonObject = JSON.parseObject(collectResult);
            String  value = SpelEngineCollectResultStrategy.buildSpelValue(jsonObject, spel, String.class);
            return  value;
        }
        if ("array".equals(config.getDataType())) {
        }
        return collectResult;
    }

}
