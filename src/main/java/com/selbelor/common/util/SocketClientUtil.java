package com.selbelor.common.util;

import com.selbelor.common.api.service.SocketClientRpcService;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import java.util.List;

/**
 * The socket.io connections online, from the socket.io client service.
 */
public final class SocketClientUtil {

    private SocketClientUtil() {
    }

    /**
     * The service is looked up on each call rather than kept in a field, so this class needs no
     * Spring wiring of its own.
     */
    public static List<SocketUserBo> getClientAll() {
        return SpringContextUtils.getBean(SocketClientRpcService.class).getClientAll();
    }

    public static SocketUserBo getClient(String clientId) {
        return SpringContextUtils.getBean(SocketClientRpcService.class).getClient(clientId);
    }
}
