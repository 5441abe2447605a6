package com.selbelor.modules.ai.core.util;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.modules.ai.core.helper.AiChatResponseHelper;
import com.selbelor.modules.ai.core.modelStrategy.AiLogicRunStrategy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the model run strategies and response helpers, filled by the beans themselves on
 * start and looked up by the names that an AI app names.
 */
public class AiBeanFactory {

    /**
     * Response helper taken when an app names none.
     */
    public static final String DEFAULT_RESPONSE_HELPER = "default";

    private static final Map<String, AiLogicRunStrategy> RUN_STRATEGIES = new ConcurrentHashMap<>();

    private static final Map<String, AiChatResponseHelper> RESPONSE_HELPERS = new ConcurrentHashMap<>();

    private AiBeanFactory() {
    }

    public static void registerAiLogicRunStrategy(String modelRunStrategy, AiLogicRunStrategy strategy) {
        // A later registration under the same name replaces the earlier one; a null name throws in
        // ConcurrentHashMap.
        RUN_STRATEGIES.put(modelRunStrategy, strategy);
    }

    public static AiLogicRunStrategy getAiLogicRunStrategy(String modelRunStrategy) {
        // Null is looked up as "", since ConcurrentHashMap.get throws on a null key.
        return RUN_STRATEGIES.get(CharSequenceUtil.nullToEmpty(modelRunStrategy));
    }

    public static void registerAiChatResponseHelper(String responseHelperType, AiChatResponseHelper helper) {
        RESPONSE_HELPERS.put(responseHelperType, helper);
    }

    public static AiChatResponseHelper getAiChatResponseHelper(String responseHelperType) {
        // A null or empty name falls back to the default helper.
        return RESPONSE_HELPERS.get(CharSequenceUtil.emptyToDefault(responseHelperType, DEFAULT_RESPONSE_HELPER));
    }
}
