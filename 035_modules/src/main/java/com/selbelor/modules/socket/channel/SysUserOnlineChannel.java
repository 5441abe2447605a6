/*
 * Handles SYS_USER_ONLINE socket events by taking clientId and relationId from the JSON text and
 * passing them, with the injected SocketUtil, to SysUserOnlineUtils to push the online-user count.
 * No other payload fields are read.
 */
package com.selbelor.modules.socket.channel;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.annotation.OnEvent;
import com.selbelor.modules.socket.utils.SocketUtil;
import com.selbelor.modules.socketIO.util.SysUserOnlineUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description: 用户在线数量推送
 */
@Component
public class SysUserOnlineChannel {
    private final static Logger log = LoggerFactory.getLogger(SysUserOnlineChannel.class);

    @Autowired
    private SocketUtil socketUtil;

    @OnEvent(value = "SYS_USER_ONLINE")
    public void systemDataListener(String object) {
        JSONObject msgObject = JSONObject.parseObject(object);
        // Nothing is sent when the text does not parse to a JSON object.
        if (msgObject == null) {
            return;
        }
        String clientId = msgObject.getString("clientId");
        String group = msgObject.getString("relationId");

        // The fourth argument is always null from this listener.
        SysUserOnlineUtils.sendOnlineNumberMessage(socketUtil,clientId,group,null);
    }
}
