/*
 * Reduces the per-app responses to a single response by running the enabled vote steps in order
 * sort, each step taking the map left by the previous one. When there is nothing to vote on, it
 * returns an original response at once and reports the result step through AgentMqUtil. "First"
 * always means the first value in the map's iteration order; for a HashMap that order follows key
 * hashes, not insertion order.
 */
package com.selbelor.modules.ai.flowAgent.core;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.dto.LlmResponseDto;
import com.selbelor.modules.ai.core.agent.vote.VoteStrategy;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentResultConfigItem;
import com.selbelor.modules.ai.flowAgent.enums.AgentStepType;
import com.selbelor.modules.ai.orderCreation.listener.AgentMqUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * description: 结果处理类
 */
public class DataResultRunner {

    private static final Logger log = LoggerFactory.getLogger(DataResultRunner.class);

    /**
     * 多模型结果投票处理方法
     *
     * @param llmRequest                大模型请求
     * @param responsePojoMap           各应用的响应结果
     * @param aiAgentResultConfigItemList 结果处理配置列表
     * @return  处理后的结果
     */
    public static LlmResponseDto vote(AgentLlmRequestDto llmRequest, Map<String, LlmResponseDto> responsePojoMap, List<AiAgentResultConfigItem> aiAgentResultConfigItemList) {

        List<AiAgentResultConfigItem> configItems = aiAgentResultConfigItemList.stream().filter(x -> "1".equals(x.getEnable())).sorted(Comparator.comparing(AiAgentResultConfigItem::getOrderSort)).toList();

        if(configItems.isEmpty()) {
            // With no enabled vote config, the first response is taken as is and reported under
            // the name "default" with sort 1.
            LlmResponseDto next = responsePojoMap.values().iterator().next();
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(), llmRequest.getElsAccount(), AgentStepType.RESULT_VOTE.getType(),
                    "default", 1, JSON.toJSONString(next.getResultText()), "");
            return next;
        }

        // One config with no item config and a single response leaves nothing to choose between,
        // so the response passes straight through and is reported under that config's name and
        // sort.
        if( configItems.size() == 1 && responsePojoMap.size() == 1 && CharSequenceUtil.isEmpty(configItems.get(0).getItemConfig())) {
            LlmResponseDto next = responsePojoMap.values().iterator().next();
            AgentMqUtil.sendItem(llmRequest.getLogHeadId(), llmRequest.getElsAccount(), AgentStepType.RESULT_VOTE.getType(),
                    configItems.get(0).getName(), configItems.get(0).getOrderSort(), JSON.toJSONString(next.getResultText()), "");
            return next;
        }

        // The copy keeps strategies that change their input map from touching the caller's map.
        Map<String, LlmResponseDto> inputMap = new HashMap<>(responsePojoMap);

        // 投票处理
        for (AiAgentResultConfigItem item : configItems) {
            // Items with an empty item type are skipped; the rest run in sequence.
            if (CharSequenceUtil.isNotEmpty(item.getItemType())) {
                VoteStrategy voteStrategy = AgentStrategyFactory.getVoteStrategy(item.getItemType());
                inputMap = voteStrategy.execute(llmRequest, inputMap, item);
            }
        }

        // 投票后无结果时，返回原始的第一个响应结果
        if(null == inputMap || inputMap.isEmpty()) {
            // Falls back to the original responses when voting leaves nothing.
            return responsePojoMap.values().iterator().next();
        }

        // 返回第一个响应结果
        return inputMap.values().iterator().next();

    }

}
