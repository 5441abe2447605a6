package com.selbelor.modules.socket.utils;

import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 在线人数推送：在线用户记在 SocketUtil 的 Redis Hash 中，人数和上下线消息推给在线频道（sysUserOnline）的连接
 */
public final class SysUserOnlineUtils {

    /**
     * Static helpers only; never instantiated.
     */
    private SysUserOnlineUtils() {
    }

    /**
     * 向频道推送当前在线人数
     *
     * @param socketUtil socket 工具
     * @param clientId   触发推送的客户端
     * @param group      频道
     * @param message    上下线消息，可为空
     */
    public static void sendOnlineNumberMessage(SocketUtil socketUtil, String clientId, String group, String message) {
        Map<String, Object> msg = new HashMap<>();
        msg.put("clientId", clientId);
        // The count is the size of the shared online-user hash when the message is built; message
        // may be null for a bare count update.
        msg.put("onlineNumber", SpringContextUtils.getBean(RedisUtil.class).mapLen(SocketUtil.ONLINE_USER_HASH));
        msg.put("message", message);
        msg.put("time", new Date());
        socketUtil.sendToAllQuo(msg, "SYS_USER_ONLINE", group);
    }
}
