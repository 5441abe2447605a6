package com.selbelor.modules.ai.agent.core.clean;

import com.selbelor.modules.ai.agent.core.AgentStrategyFactory;

import org.springframework.beans.factory.InitializingBean;

/**
 * Base class for clean strategies; registers each strategy with the factory under its type.
 */
public abstract class AbstractCleanStrategy implements CleanStrategy, InitializingBean {
    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs once Spring has set the bean's properties, so every strategy bean registers itself;
        // two strategies with the same type key collide in the factory.
        AgentStrategyFactory.register(this.type(),this);
    }
}
