/*
 * Runs the enabled cleaning steps on the collected data in ascending sort order, then turns the
 * outcome into a map of JSON strings per key. Each step's strategy is looked up by item type and
 * gets the previous step's output, so the steps form a chain. With no enabled steps, the collected
 * data passes through unchanged.
 */
package com.selbelor.modules.ai.agent.core;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.agent.core.clean.CleanStrategy;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentDataCleanConfigItem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DataCleanRunner {

    public static Map<String, String> clean(AgentLlmRequestPojo llmRequest, JSONObject collectDataMap, List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList) {
        List<AiAgentDataCleanConfigItem> configItems = aiAgentDataCleanConfigItemList.stream()
                .filter(x -> "1".equals(x.getEnable()))
                .sorted(Comparator.comparing(AiAgentDataCleanConfigItem::getOrderSort))
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(configItems)){
            // 在副本上按顺序依次执行清洗策略
            JSONObject inputMap = JSONObject.parseObject(collectDataMap.toString());
            for (AiAgentDataCleanConfigItem item : configItems) {
                CleanStrategy cleanStrategy = AgentStrategyFactory.getCleanStrategy(item.getItemType());
                inputMap = cleanStrategy.execute(llmRequest,item,inputMap);
            }
            collectDataMap = inputMap;
        }
        Map<String, String> result = new HashMap<>();
        for (String key : collectDataMap.keySet()) {
            // Every value is serialized to JSON, so a plain string comes back quoted: abc becomes
            // "abc" with the quote marks.
            result.put(key, JSON.toJSONString(collectDataMap.get(key)));
        }
        return result;
    }
}
