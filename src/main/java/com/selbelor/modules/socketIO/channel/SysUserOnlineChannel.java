/*
 * Listens for sysUserOnline messages and broadcasts the current online count through
 * SysUserOnlineUtils whenever the payload parses to a JSON object; the payload's contents are
 * otherwise ignored.
 */
package com.selbelor.modules.socketIO.channel;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.annotation.OnEvent;
import com.selbelor.modules.socketIO.constant.SocketEventConstant;
import com.selbelor.modules.socketIO.util.SysUserOnlineUtils;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class SysUserOnlineChannel {

    @OnEvent(value = SocketEventConstant.SYS_USER_ONLINE)
    public void systemDataListener(String object) {

        JSONObject msgObject = JSONObject.parseObject(object);
        // fastjson returns null for blank input, so an empty message triggers no broadcast.
        if (msgObject == null) {
            return;
        }

        SysUserOnlineUtils.sendOnlineNumberMessage();
    }
}
