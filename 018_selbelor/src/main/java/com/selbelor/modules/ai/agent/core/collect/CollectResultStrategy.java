package com.selbelor.modules.ai.agent.core.collect;

import com.selbelor.modules.ai.agent.entity.AiAgentDataCollectConfigItem;

/**
 * CollectResultStrategy
 */
public interface CollectResultStrategy {
    /**
     * Strategy type
     * @return type key
     */
    String type();


    /**
     * Processes a collected response body.
     *
     * @param item data collect config item
     * @param body response body
     *
     * @return processed result
     */
    String execute(AiAgentDataCollectConfigItem item, String body);

}
