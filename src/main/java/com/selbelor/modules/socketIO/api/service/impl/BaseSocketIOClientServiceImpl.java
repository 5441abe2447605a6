/*
 * Exposes the process-wide socket user registry over RPC. Both lookups read straight from the
 * SocketInstance singleton, so each result reflects whatever the connect and disconnect handlers
 * have stored at the moment of the call.
 */
package com.selbelor.modules.socketIO.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.SocketClientRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.socketIO.singleton.SocketInstance;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@RpcService
@Slf4j
public class BaseSocketIOClientServiceImpl implements SocketClientRpcService {

    @Override
    public List<SocketUserBo> getClientAll() {
        Map<String, SocketUserBo> socketUserAll = SocketInstance.getSocketInstance().getSocketUserAll();
        log.info("BaseSocketIOClientServiceImpl获取的socketUserAll为：" + JSONObject.toJSONString(socketUserAll));
        // Copies the map values into a new array first, so the returned fixed-size list does not
        // change when the registry changes later; an empty map gives an empty list.
        List<SocketUserBo> socketUserBos = Arrays.asList(socketUserAll.values().toArray(new SocketUserBo[0]));
        log.info("BaseSocketIOClientServiceImpl获取的socketUserBos为：" + JSONObject.toJSONString(socketUserBos));
        return socketUserBos;
    }

    @Override
    public SocketUserBo getClient(String clientId) {
        // Connect handling stores users under the session id string, so clientId must be in that
        // form to find an entry.
        return SocketInstance.getSocketInstance().getSocketUser(clientId);
    }

}
