package com.selbelor.modules.ai.flowAgent.core;

import com.selbelor.modules.ai.flowAgent.core.clean.CleanStrategy;
import com.selbelor.modules.ai.flowAgent.core.collect.CollectStrategy;
import com.selbelor.modules.ai.flowAgent.core.collect.result.CollectResultStrategy;
import com.selbelor.modules.ai.flowAgent.core.run.RunStrategy;
import com.selbelor.modules.ai.core.agent.vote.VoteStrategy;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * description: Agent策略工厂
 */
public class AgentStrategyFactory {

    /**
     * Registries are static and shared by every caller, keyed by a type string; concurrent maps
     * let registration and lookup happen from different threads without external locking.
     */
    private static Map<String, CleanStrategy> FACTORY = com.google.common.collect.Maps.newConcurrentMap();
    private static Map<String, VoteStrategy> VOTE_FACTORY = com.google.common.collect.Maps.newConcurrentMap();
    private static Map<String, CollectStrategy> COLLECT_FACTORY = com.google.common.collect.Maps.newConcurrentMap();
    private static Map<String, CollectResultStrategy> COLLECT_RESULT_FACTORY = com.google.common.collect.Maps.newConcurrentMap();
    private static Map<String, RunStrategy> RUN_FACTORY = Maps.newConcurrentMap();

    /**
     * 注册数据清洗策略
     * @param type 类型
     * @param cleanStrategy 策略
     */
    public static void register(String type, CleanStrategy cleanStrategy) {
        // Registering the same type again replaces the earlier strategy; a null type or strategy
        // is rejected by the concurrent map with an exception.
        FACTORY.put(type, cleanStrategy);
    }

    /**
     * 获取数据清洗策略
     * @param type 类型
     * @return CleanStrategy
     */
    public static CleanStrategy getCleanStrategy(String type) {
        // Returns null for an unregistered type, so callers must check or fail on first use.
        return FACTORY.get(type);
    }

    /**
     * 注册投票策略
     * @param type 类型
     * @param voteStrategy 策略
     */
    public static void register(String type, VoteStrategy voteStrategy) {
        VOTE_FACTORY.put(type, voteStrategy);
    }

    /**
     * 获取投票策略
     * @param type 类型
     * @return VoteStrategy
     */
    public static VoteStrategy getVoteStrategy(String type) {
        return VOTE_FACTORY.get(type);
    }

    /**
     * 注册数据采集策略
     * @param type 类型
     * @param collectStrategy 策略
     */
    public static void register(String type, CollectStrategy collectStrategy) {
        COLLECT_FACTORY.put(type, collectStrategy);
    }

    /**
     * 获取数据采集策略
     * @param type 类型
     * @return CollectStrategy
     */
    public static CollectStrategy getCollectStrategy(String type) {
        return COLLECT_FACTORY.get(type);
    }

    /**
     * 注册数据结果策略
     * @param type 类型
     * @param collectResultStrategy 策略
     */
    public static void register(String type, CollectResultStrategy collectResultStrategy) {
        COLLECT_RESULT_FACTORY.put(type, collectResultStrategy);
    }

    /**
     * 获取数据结果策略
     * @param type 类型
     * @return CollectResultStrategy
     */
    public static CollectResultStrategy getCollectResultStrategy(String type) {
        return COLLECT_RESULT_FACTORY.get(type);
    }

    /**
     * 注册应用运行策略
     * @param type 类型
     * @param runStrategy 策略
     */
    public static void register(String type, RunStrategy runStrategy) {
        // The run registry needs an entry under "default", because the app runner looks that key
        // up whenever an item has no type of its own.
        RUN_FACTORY.put(type, runStrategy);
    }

    /**
     * 获取应用运行策略
     * @param type 类型
     * @return RunStrategy
     */
    public static RunStrategy getRunStrategy(String type) {
        // A null type throws rather than returning null, since concurrent maps do not accept null
        // keys.
        return RUN_FACTORY.get(type);
    }

}
