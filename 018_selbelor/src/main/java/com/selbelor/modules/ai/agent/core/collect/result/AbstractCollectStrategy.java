/*
 * Base for collect strategies, mirroring the result base. After property injection, each subclass
 * bean registers itself in AgentStrategyFactory, keyed by its type().
 */
package com.selbelor.modules.ai.agent.core.collect.result;

import com.selbelor.modules.ai.agent.core.AgentStrategyFactory;
import com.selbelor.modules.ai.agent.core.collect.CollectStrategy;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractCollectStrategy implements CollectStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(type(), this);
    }
}
