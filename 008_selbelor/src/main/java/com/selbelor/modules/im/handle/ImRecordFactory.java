/*
 * Keeps a process-wide registry that maps a type string to an ImRecordHandlerApi handler: register
 * stores it and getByType returns it, or null for an unregistered type.
 */
package com.selbelor.modules.im.handle;

import com.selbelor.modules.im.api.ImRecordHandlerApi;
import com.selbelor.common.util.I18nUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.Assert;

/**
 * 获取IM会话具体业务实现类策略
 */
public class ImRecordFactory {

    private static Map<String, ImRecordHandlerApi> services = new ConcurrentHashMap<>(16);

    public static ImRecordHandlerApi getByType(String type) {
        return services.get(type);
    }

    public static void register(String type, ImRecordHandlerApi api) {
        Assert.notNull(type, I18nUtil.translate("i18n_alert_WWWWWWWWWWWWWWWWWW_38a90bb","type can't be null"));
        // Registering the same type again replaces the earlier handler, and a null api makes
        // ConcurrentHashMap throw NullPointerException.
        services.put(type, api);
    }
}
