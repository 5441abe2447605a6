/*
 * Static registry that maps type keys to four kinds of agent pipeline strategies: cleaning,
 * voting, collecting and collect-result. Strategies are put in by type string and later looked up
 * by the runners using a config item's type. Each kind has its own map, so one key can name
 * different strategies per kind. Registering an existing key replaces the earlier entry, and
 * looking up an unregistered key returns null.
 */
package com.selbelor.modules.ai.agent.core;

import com.selbelor.modules.ai.agent.core.clean.CleanStrategy;
import com.selbelor.modules.ai.agent.core.collect.CollectResultStrategy;
import com.selbelor.modules.ai.agent.core.collect.CollectStrategy;
import com.selbelor.modules.ai.agent.core.vote.VoteStrategy;
import com.google.common.collect.Maps;

import java.util.Map;

public class AgentStrategyFactory {

    /**
     * Concurrent maps allow lookups from worker threads, as the collect runner does inside its
     * async tasks, alongside registration.
     */
    private static Map<String, CleanStrategy> FACTORY = Maps.newConcurrentMap();
    private static Map<String, VoteStrategy> VOTE_FACTORY = Maps.newConcurrentMap();
    private static Map<String, CollectStrategy> COLLECT_FACTORY = Maps.newConcurrentMap();
    private static Map<String, CollectResultStrategy> COLLECT_RESULT_FACTORY = Maps.newConcurrentMap();

    /**
     * Overloaded by parameter type: the argument's static type decides which map gets the entry.
     */
    public static void register(String type,CleanStrategy cleanStrategy){
        FACTORY.put(type,cleanStrategy);
    }

    public static CleanStrategy getCleanStrategy(String type){
        return FACTORY.get(type);
    }

    public static void register(String type,VoteStrategy voteStrategy){
        VOTE_FACTORY.put(type,voteStrategy);
    }

    public static VoteStrategy getVoteStrategy(String type){
        return VOTE_FACTORY.get(type);
    }

    public static void register(String type,CollectStrategy collectStrategy){
        COLLECT_FACTORY.put(type,collectStrategy);
    }

    public static CollectStrategy getCollectStrategy(String type){
        return COLLECT_FACTORY.get(type);
    }

    public static void register(String type,CollectResultStrategy collectResultStrategy){
        COLLECT_RESULT_FACTORY.put(type,collectResultStrategy);
    }

    public static CollectResultStrategy getCollectResultStrategy(String type){
        return COLLECT_RESULT_FACTORY.get(type);
    }
}
