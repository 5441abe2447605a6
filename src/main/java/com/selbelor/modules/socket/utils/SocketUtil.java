/*
 * Routes socket events between users grouped by relation id, using the static connectMap of group
 * to user key to SocketUserBo. systemDataListener parses each CHANNEL_EBIDDING payload and picks
 * one route: a role broadcast, one user, or the whole group except the sender. Each send method
 * looks up the group and calls sendEvent on the stored clients. A separate Redis hash tracks
 * online users by timestamp.
 */
package com.selbelor.modules.socket.utils;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.annotation.OnEvent;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.socket.entity.SocketUserBo;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class SocketUtil {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private RedisUtil redisUtil;

    /**
     * Being static, this map is shared by every caller. ConcurrentHashMap lets the send loops
     * iterate while connects and disconnects change it, without a ConcurrentModificationException.
     */
    public static ConcurrentMap<String, ConcurrentMap<String, SocketUserBo>> connectMap = new ConcurrentHashMap<>();

    /**
     * 在线用户 Hash（账号_子账号 -> 上线时间毫秒）
     */
    public static final String ONLINE_USER_HASH = "srm:socket:online:user:hash";

    /**
     * 用户上线
     */
    public void addOnlineUser(String user) {
        // Writing the same user again overwrites the field with the newer time in milliseconds.
        redisUtil.hmset(ONLINE_USER_HASH, Collections.singletonMap(user, System.currentTimeMillis()), 0);
    }

    /**
     * 用户下线
     */
    public void removeOnlineUser(String user) {
        // Removes only this user's field and leaves the rest of the hash in place.
        redisUtil.hdel(ONLINE_USER_HASH, user);
    }

    @OnEvent("CHANNEL_EBIDDING")
    public void systemDataListener(String object) {
        JSONObject msgObject = JSONObject.parseObject(object);
        // If parsing yields null, handling stops and nothing is sent.
        if (msgObject == null) return;

        String clientId = msgObject.getString("clientId");
        String group = msgObject.getString("relationId");
        log.info("[socket消息]收到用户 ： {} 推送到系统频道的一条消息 :{}", clientId, msgObject.toJSONString());
        // The event field is itself a JSON string; it is parsed into a map and forwarded unchanged
        // as the outgoing payload.
        Map<String, Object> event = JSONObject.parseObject(msgObject.getString("event"), Map.class);

        // toRole takes precedence over toUser. Any value other than "purchase", including a
        // missing one, goes to the sale side.
        if (object.contains("toRole")){
            String toUser = msgObject.getString("toRole");
            if ("purchase".equals(toUser)){
                sendToPur(event, "CHANNEL_EBIDDING",group);
            }else {
                sendToSale(event, "CHANNEL_EBIDDING",group);
            }

        }else if (msgObject.containsKey("toUser")) {
            String toUser = msgObject.getString("toUser");
            sendToOne(toUser,group, event, "CHANNEL_EBIDDING");
        } else {
            // Passing clientId as the ignored key keeps the sender from receiving its own message,
            // when its map key equals its clientId.
            sendToAll(event, "CHANNEL_EBIDDING", group, clientId);
        }

    }

    /**
     * 发送给所有人 排除自己
     *
     * @param msg
     * @param sendChannel 发送事件
     * @param ignoreUser  忽略用户
     */
    public void sendToAll(Map<String, Object> msg, String sendChannel, String group, String ignoreUser) {
        if (connectMap.isEmpty()) {
            return;
        }
        // A missing or empty group ends the call before anything is logged or sent.
        if (connectMap.get(group) == null || connectMap.get(group).isEmpty()) {
            return;
        }
        log.info("发送socket消息:" + JSONUtil.toJsonStr(msg));
        for (Map.Entry<String, SocketUserBo> entry : connectMap.get(group).entrySet()) {
            // StrUtil.equals is null-safe, so a null ignoreUser excludes nobody.
            if (!StrUtil.equals(ignoreUser, entry.getKey())) {
                entry.getValue().getClient().sendEvent(sendChannel, msg);
            }
        }
    }

    /**
     * 发送给采购方
     *
     * @param msg
     * @param sendChannel 发送事件
     */
    public void sendToPur(Map<String, Object> msg, String sendChannel, String group) {
        if (connectMap.isEmpty()) {
            return;
        }
        if (connectMap.get(group) == null || connectMap.get(group).isEmpty()) {
            return;
        }
        log.info("发送socket消息:" + JSONUtil.toJsonStr(msg));
        for (Map.Entry<String, SocketUserBo> entry : connectMap.get(group).entrySet()) {
            SocketUserBo value = entry.getValue();
            // Users whose role is null or anything but "purchase" are skipped.
            if ("purchase".equals(value.getRole())){
                entry.getValue().getClient().sendEvent(sendChannel, msg);
            }
        }
    }

    /**
     * 发送给销售方
     */
    public void sendToSale(Map<String, Object> msg, String sendChannel, String group) {
        if (connectMap.isEmpty()) {
            return;
        }
        if (connectMap.get(group) == null || connectMap.get(group).isEmpty()) {
            return;
        }
        log.info("发送socket消息:" + JSONUtil.toJsonStr(msg));
        for (Map.Entry<String, SocketUserBo> entry : connectMap.get(group).entrySet()) {
            SocketUserBo value = entry.getValue();
            // Only an exact "sale" role matches here.
            if ("sale".equals(value.getRole())){
                entry.getValue().getClient().sendEvent(sendChannel, msg);
            }
        }
    }

    /**
     * 发送给所有人
     *
     * @param msg
     * @param sendChannel 发送事件
     */
    public void sendToAllQuo(Map<String, Object> msg, String sendChannel, String group) {
        if (connectMap.isEmpty()) {
            return;
        }
        if (connectMap.get(group) == null || connectMap.get(group).isEmpty()) {
            return;
        }
        log.info("发送socket消息:" + JSONUtil.toJsonStr(msg));
        for (Map.Entry<String, SocketUserBo> entry : connectMap.get(group).entrySet()) {
            // Unlike sendToAll, this sends to every member with no exclusion.
            entry.getValue().getClient().sendEvent(sendChannel, msg);
        }
    }

    /**
     * 发送给指定用户
     *
     * @param msg
     * @param sendChannel 发送事件
     */
    public void sendToOne(String userFlag, String group, Map<String, Object> msg, String sendChannel) {
        SocketIOClient socketClient = getSocketClient(userFlag,group);
        // An unknown user or group yields null, and the message is dropped without any log.
        if (Objects.nonNull(socketClient)) {
            socketClient.sendEvent(sendChannel, msg);
        }
    }


    /**
     * 获取socket 客户端
     *
     * @param userFlag
     * @return
     */
    public SocketIOClient getSocketClient(String userFlag, String group) {
        SocketIOClient client = null;
        // A null or empty userFlag, or a missing or empty group, returns null at once.
        if (!StringUtils.hasLength(userFlag) || connectMap.get(group) == null || connectMap.get(group).isEmpty()) {
            return client;
        }
        Set<String> strings = connectMap.get(group).keySet();
        // The scan compares each key for equality, so the result matches a direct lookup by
        // userFlag.
        for (String key : strings) {
            if (userFlag.equals(key)) {
                client = connectMap.get(group).get(key).getClient();
            }
        }
        return client;
    }

}
