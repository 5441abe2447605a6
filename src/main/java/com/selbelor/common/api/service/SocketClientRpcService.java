package com.selbelor.common.api.service;

import com.selbelor.modules.socketio.entity.SocketUserBo;

import java.util.List;

/**
 * socket.io 在线连接查询
 */
public interface SocketClientRpcService {

    /**
     * 全部在线连接的用户
     *
     * @return 用户
     */
    List<SocketUserBo> getClientAll();

    /**
     * 某个连接的用户
     *
     * @param clientId 会话ID
     * @return 用户，不在线时为 null
     */
    SocketUserBo getClient(String clientId);
}
