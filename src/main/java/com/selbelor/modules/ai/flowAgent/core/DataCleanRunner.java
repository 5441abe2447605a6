/*
 * Runs the enabled clean steps in ascending order sort as a pipeline over a copy of the collected
 * data, with each strategy receiving the previous one's output, then flattens the final object
 * into string values.
 */
package com.selbelor.modules.ai.flowAgent.core;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.core.clean.CleanStrategy;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCleanConfigItem;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * description: 数据清洗类
 */
public class DataCleanRunner {

    private static final Logger log = LoggerFactory.getLogger(DataCleanRunner.class);

    /**
     * 数据清洗方法
     *
     * @param llmRequest          llm请求
     * @param collectDataMap      收集数据
     * @param aiAgentDataCleanConfigItemList 数据清洗配置
     * @return  处理后数据
     */
    public static Map<String, String> clean(AgentLlmRequestDto llmRequest, JSONObject collectDataMap, List<AiAgentDataCleanConfigItem> aiAgentDataCleanConfigItemList) {

        List<AiAgentDataCleanConfigItem> configItems = aiAgentDataCleanConfigItemList.stream().filter(x -> "1".equals(x.getEnable())).sorted(Comparator.comparing(AiAgentDataCleanConfigItem::getOrderSort)).collect(Collectors.toList());

        if(CollectionUtil.isNotEmpty(configItems)) {

            // Parsing the JSON text builds a new object, so the strategies work on a copy and the
            // caller's collectDataMap is left unchanged.
            JSONObject inputMap = JSONObject.parseObject(collectDataMap.toString());
            // 数据清洗处理
            for (AiAgentDataCleanConfigItem item : configItems) {
                CleanStrategy cleanStrategy = AgentStrategyFactory.getCleanStrategy(item.getItemType());
                inputMap = cleanStrategy.execute(llmRequest, item, inputMap);
            }
            // With no enabled steps this block is skipped, and the collected data is flattened
            // unchanged.
            collectDataMap = inputMap;
        }

        Map<String, String> result = new HashMap<>();
        for (String key : collectDataMap.keySet()) {
            // String values are kept as they are and anything else becomes JSON text, e.g.
            // {"a":"x","b":{"c":1}} gives a -> x and b -> {"c":1}.
            if(collectDataMap.get(key) instanceof String) {
                result.put(key, collectDataMap.getString(key));
            } else {
                result.put(key, JSON.toJSONString(collectDataMap.get(key)));
            }
        }

        return result;
    }

}
