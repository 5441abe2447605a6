/*
 * Contract for post-processing the text an agent step has collected: each implementation names its
 * type key and maps the collected string to a result string using one config item.
 */
package com.selbelor.modules.ai.flowAgent.core.collect.result;

import com.selbelor.modules.ai.dto.AgentLlmRequestDto;
import com.selbelor.modules.ai.flowAgent.entity.AiAgentDataCollectConfigItem;

public interface CollectResultStrategy {

    /**
     * Key under which the strategy is registered and looked up; the implementations shown return a
     * constant.
     */
    String type();


    /**
     * 收集结果
     * @param proxyChatRequest
     * @param config
     * @param collectResult
     * @return
     */
    String  execute(AgentLlmRequestDto proxyChatRequest,
                                    AiAgentDataCollectConfigItem config,
                                    String collectResult);
}
