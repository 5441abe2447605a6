/*
 * Base for vote strategies. Once Spring finishes property injection, each subclass bean registers
 * itself with AgentStrategyFactory under its type() key.
 */
package com.selbelor.modules.ai.agent.core.vote;

import com.selbelor.modules.ai.agent.core.AgentStrategyFactory;

import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractVoteStrategy implements VoteStrategy, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        AgentStrategyFactory.register(type(), this);
    }
}
