package com.selbelor.modules.socketIO.util;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.socketIO.constant.SocketEventConstant;
import com.selbelor.modules.socketIO.singleton.SocketInstance;

import com.corundumstudio.socketio.SocketIOClient;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;

/**
 * 系统在线用户：在线用户记在 Redis Hash（用户ID -> 最近上线时间毫秒）中，各节点共享；
 * 人数变化时向订阅了在线人数事件的连接广播在线人数。久未刷新的用户由 RefreshOnlineUserJob 清除
 */
@Slf4j
public final class SysUserOnlineUtils {

    /**
     * 在线用户 Hash
     */
    public static final String ONLINE_USER_HASH = "srm:base:online:user:hash";

    private SysUserOnlineUtils() {
    }

    /**
     * 用户上线
     *
     * @param userId 用户ID
     */
    public static void addOnlineUser(String userId) {
        // The value is the login time in milliseconds; adding a user again only refreshes it, so
        // the count does not grow.
        redis().hmset(ONLINE_USER_HASH, Collections.singletonMap(userId, System.currentTimeMillis()), 0);
        // Sent after the write, so the count already includes this user.
        sendOnlineNumberMessage();
    }

    /**
     * 用户下线
     *
     * @param userId 用户ID
     */
    public static void removeOnlineUser(String userId) {
        // Removing a user who is not in the hash changes nothing, yet the count is still
        // broadcast.
        redis().hdel(ONLINE_USER_HASH, userId);
        sendOnlineNumberMessage();
    }

    /**
     * 在线用户ID
     *
     * @return 用户ID
     */
    public static Set<String> getOnlineUserId() {
        Map<Object, Object> all = redis().hgetAll(ONLINE_USER_HASH);
        Set<String> result = new LinkedHashSet<>();
        if (all != null) {
            // Hash keys come back as Object and are turned into strings; a null map gives an empty
            // set.
            all.keySet().forEach(key -> result.add(String.valueOf(key)));
        }
        return result;
    }

    /**
     * 向订阅了在线人数事件的连接广播当前在线人数
     */
    public static void sendOnlineNumberMessage() {
        // Read once, so every connection in this loop gets the same number.
        long count = redis().mapLen(ONLINE_USER_HASH);
        SocketInstance instance = SocketInstance.getSocketInstance();
        // Covers only sessions registered in this process.
        for (String sessionId : instance.getEventClients(SocketEventConstant.SYS_USER_ONLINE)) {
            SocketIOClient client = instance.getSocketClient(sessionId);
            // A subscribed session can have no registered connection; it is skipped.
            if (client == null) {
                continue;
            }
            try {
                client.sendEvent(SocketEventConstant.SYS_USER_ONLINE, count);
            } catch (Exception e) {
                log.warn("send online number to {} failed: {}", sessionId, e.getMessage());
            }
        }
    }

    private static RedisUtil redis() {
        // Fetched from the Spring context on each call because this static-only class cannot be
        // injected.
        return SpringContextUtils.getBean(RedisUtil.class);
    }
}
