/*
 * Handles the socket event CHANNEL_EBIDDING by parsing its JSON text and relaying a
 * "channelEbidding" event to clients taken from SocketClientUtil.getClientAll(). A non-blank
 * clientId first gets a direct send. Then exactly one of three branches picks recipients: by role,
 * by user id, or by the socket event each client registered. In every branch, a client receives
 * the event only when its group equals clientId.
 */
package com.selbelor.modules.socketIO.channel;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.annotation.OnEvent;
import com.selbelor.common.util.SocketClientUtil;
import com.selbelor.modules.socketio.entity.SocketUserBo;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class EbiddingChannel {

    @OnEvent("CHANNEL_EBIDDING")
    public void systemDataListener(String object) {
        JSONObject msgObject = JSONObject.parseObject(object);
        String clientId = msgObject.getString("clientId");
        String group = msgObject.getString("relationId");
        //获取现在所有客户端
        List<SocketUserBo> clientAll = SocketClientUtil.getClientAll();
        // The direct send happens before, and independently of, the branches below. A client that
        // also passes a branch filter can therefore receive the event twice.
        if (msgObject.containsKey("clientId") && StrUtil.isNotBlank(msgObject.getString("clientId"))) {
            SocketClientUtil.getClient(msgObject.getString("clientId")).getClient().sendEvent("channelEbidding", group);//有clientId直接发送给前端
        }
        // The role branch is chosen by a substring test on the raw text, while the user branch
        // checks for a parsed key. So "toRole" appearing anywhere in the payload selects role
        // routing, even if "toUser" is present.
        if (object.contains("toRole")) {
            //按角色发送
            String toRole = msgObject.getString("toRole");
            List<SocketUserBo> collect = clientAll.stream().filter(user -> toRole.equals(user.getRole())).collect(Collectors.toList());
            for (SocketUserBo socketUserBo : collect) {
                if (StrUtil.equals(clientId, socketUserBo.getGroup())) {
                    socketUserBo.getClient().sendEvent("channelEbidding", group);
                }
            }

        } else if (msgObject.containsKey("toUser")) {
            //按人员发送
            String toUser = msgObject.getString("toUser");
            List<SocketUserBo> collect = clientAll.stream().filter(user -> toUser.equals(user.getUserId())).collect(Collectors.toList());
            for (SocketUserBo socketUserBo : collect) {
                if (StrUtil.equals(clientId, socketUserBo.getGroup())) {
                    socketUserBo.getClient().sendEvent("channelEbidding", group);
                }
            }
        } else {
            // With neither routing key, every client registered for "channelEbidding" whose group
            // matches is sent clientId as the payload, rather than relationId.
            List<SocketUserBo> collect = clientAll.stream().filter(user -> "channelEbidding".equals(user.getSocketEvent())).collect(Collectors.toList());
            for (SocketUserBo socketUserBo : collect) {
                if (StrUtil.equals(clientId, socketUserBo.getGroup())) {
                    socketUserBo.getClient().sendEvent("channelEbidding", clientId);
                }
            }
        }

    }
}
