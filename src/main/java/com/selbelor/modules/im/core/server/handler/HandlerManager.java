package com.selbelor.modules.im.core.server.handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.slf4j.Slf4j;

/**
 * 消息处理器登记：按连接状态码找处理器
 */
@Slf4j
public class HandlerManager {

    /**
     * Static and shared by all threads. There is one handler per code, and the last one registered
     * wins.
     */
    private static final Map<String, OptHandler> HANDLERS = new ConcurrentHashMap<>();

    private HandlerManager() {
    }

    /**
     * 登记处理器
     */
    public static void register(OptHandler handler) {
        OptHandler old = HANDLERS.put(handler.opt().getCode(), handler);
        // Registering the same instance again is silent. Only a different handler logs the
        // replacement.
        if (old != null && old != handler) {
            log.warn("HandlerManager::状态码:{} 的处理器 {} 被 {} 替换", handler.opt().getCode(), old.getClass().getName(), handler.getClass().getName());
        }
    }

    /**
     * 按状态码找处理器
     *
     * @param code 连接状态码
     * @return 处理器，不支持的状态码为空
     */
    public static OptHandler execHandler(String code) {
        // Null is checked first because ConcurrentHashMap.get throws NullPointerException on a
        // null key.
        return code == null ? null : HANDLERS.get(code);
    }
}
