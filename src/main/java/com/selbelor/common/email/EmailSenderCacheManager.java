package com.selbelor.common.email;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已建好的邮件发送器缓存，键为 “租户_邮件服务器_用户名_类型”。邮件配置修改或删除时移除对应项，
 * 下次发送按新配置重建。
 */
public final class EmailSenderCacheManager {

    private static final Map<String, Object> SENDERS = new ConcurrentHashMap<>();

    private EmailSenderCacheManager() {
    }

    /**
     * 移除一个发送器
     */
    public static void remove(String key) {
        // ConcurrentHashMap rejects null keys, so a null key is ignored here instead of throwing.
        if (key != null) {
            SENDERS.remove(key);
        }
    }
}
