/*
 * Keeps a static registry of one handler per type string; handlers are added by register and read
 * back by getByType, which returns null for a type never registered.
 */
package com.selbelor.modules.im.handle;

import com.selbelor.modules.im.api.ImRecordHandlerApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.Assert;

/**
 * @desc 静态工厂类
 */
public class ImRecordFactory {

    private static Map<String, ImRecordHandlerApi> services = new ConcurrentHashMap<>();

    public static ImRecordHandlerApi getByType(String type) {
        return services.get(type);
    }

    /**
     * Registering a type again replaces its handler; a null handler is rejected by
     * ConcurrentHashMap with NullPointerException.
     */
    public static void register(String type, ImRecordHandlerApi accountHandler) {
        Assert.notNull(type, "type can't be null");
        services.put(type, accountHandler);
    }
}
