/*
 * Holds one alignment-strategy map per thread; set, get and clear act only on the calling thread,
 * and clear drops the entry.
 */
package com.selbelor.common.util;

import java.util.Map;

public class ExcelAlignStrategyContext {

    private static ThreadLocal<Map<String, String>> CURRENT_ALIGN_STRATEGY = new ThreadLocal<>();

    public static void clear() {
        CURRENT_ALIGN_STRATEGY.remove();
    }

    public static void setStrategy(Map<String, String> strategyMap) {
        CURRENT_ALIGN_STRATEGY.set(strategyMap);
    }

    public static Map<String, String> getStrategy() {
        return CURRENT_ALIGN_STRATEGY.get();
    }

}
