/*
 * Base for result-processing strategies. Once Spring has injected a subclass bean's properties, it
 * registers that bean with AgentStrategyFactory under the key returned by its type().
 */
package com.selbelor.modules.ai.agent.core.collect.result;

import com.selbelor.modules.ai.agent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.agent.core.collect.CollectResultStrategy;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCollectResultStrategy implements CollectResultStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(type(), this);
    }
}
