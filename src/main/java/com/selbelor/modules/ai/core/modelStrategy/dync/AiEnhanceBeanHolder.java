/*
 * Keeps one AiEnhanceService per thread in a static ThreadLocal, so later code on the same thread
 * can fetch it. Call remove when finished so that pooled threads carry no bean into their next
 * task.
 */
package com.selbelor.modules.ai.core.modelStrategy.dync;

public class AiEnhanceBeanHolder {
    private static final ThreadLocal<AiEnhanceService> BEAN_CONTEXT = new ThreadLocal<>();

    // 设置扩展Bean
    public static void set(AiEnhanceService bean) {
        BEAN_CONTEXT.set(bean);
    }

    // 获取扩展Bean
    public static AiEnhanceService get() {
        return BEAN_CONTEXT.get();
    }

    // 清理资源
    public static  void remove() {
        BEAN_CONTEXT.remove();
    }
}
