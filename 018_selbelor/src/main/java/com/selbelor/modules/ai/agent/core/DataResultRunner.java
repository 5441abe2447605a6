/*
 * Reduces the per-app responses to one answer by running the enabled vote steps in ascending sort
 * order, each receiving the map the previous step returned. With no enabled steps, or after the
 * last step, the first value in the map's iteration order is returned.
 */
package com.selbelor.modules.ai.agent.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selbelor.modules.ai.agent.core.vote.VoteStrategy;
import com.selbelor.modules.ai.agent.dto.AgentLlmRequestPojo;
import com.selbelor.modules.ai.agent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.core.pojo.LlmResponsePojo;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DataResultRunner {

    public static LlmResponsePojo vote(AgentLlmRequestPojo llmRequest, Map<String, LlmResponsePojo> responsePojoMap, List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {
        List<AiAgentResultConfigItem> configItems = aiAgentResultConfigItemList.stream()
                .filter(x -> "1".equals(x.getEnable()))
                .sorted(Comparator.comparing(AiAgentResultConfigItem::getOrderSort))
                .collect(Collectors.toList());
        if(configItems.isEmpty()){
            // The first value in iteration order is taken, and for a HashMap that order does not
            // follow the configuration order.
            return responsePojoMap.values().iterator().next();
        }
        // 在副本上按顺序依次执行投票策略
        Map<String,LlmResponsePojo> inputMap = JSON.parseObject(JSON.toJSONString(responsePojoMap), new TypeReference<Map<String, LlmResponsePojo>>() {
        });
        for (AiAgentResultConfigItem item : configItems) {
            VoteStrategy voteStrategy = AgentStrategyFactory.getVoteStrategy(item.getItemType());
            inputMap = voteStrategy.execute(llmRequest,inputMap,item);
        }
        return inputMap.values().iterator().next();
    }
}
