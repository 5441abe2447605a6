/*
 * Runs the Socket.IO server for the lifetime of the Spring bean and tracks connected clients in
 * SocketUtil.connectMap, keyed first by the relationId handshake parameter (the group) and then by
 * clientId. On connect a SocketUserBo is stored and the key elsAccount_subAccount is added to the
 * online users; on disconnect closeConnect removes the same entry and key. Both directions
 * announce the change: the sysUserOnline group goes through SysUserOnlineUtils, and every other
 * group gets a map with code 201 or 202, sent through sendToAll on CHANNEL_EBIDDING with the group
 * and the client's id.
 */
package com.selbelor.modules.socket.handler;

import cn.hutool.core.collection.CollUtil;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.annotation.OnConnect;
import com.corundumstudio.socketio.annotation.OnDisconnect;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.socket.entity.SocketUserBo;
import com.selbelor.modules.socket.utils.SocketUtil;
import com.selbelor.modules.socket.utils.SysUserOnlineUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @desc SocketIO处理
 */
@Component
public class SocketIOHandler {


    private final static Logger log = LoggerFactory.getLogger(SocketIOHandler.class);

    @Autowired
    private SocketIOServer socketIoServer;

    @Resource
    private SocketUtil socketUtil;

    /**
     * 服务启动
     */
    @PostConstruct
    private void start() {
        // A start failure is only printed, so the bean still initialises without a running socket
        // server.
        try {
            socketIoServer.start();
            log.info("socketServer is start");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务停止
     */
    @PreDestroy
    private void destroy() {
        // A stop failure is printed rather than rethrown.
        try {
            socketIoServer.stop();
            log.info("socketServer is stop");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 客户端连接的时候,执行
     */
    @OnConnect
    public void connect(SocketIOClient client) {
        try {
            // The client's whole identity comes from handshake URL parameters, and disconnect
            // reads the same parameters again to find the stored entry.
            final String userId = client.getHandshakeData().getSingleUrlParam("userId");
            final String elsAccount = client.getHandshakeData().getSingleUrlParam("elsAccount");
            final String subAccount = client.getHandshakeData().getSingleUrlParam("subAccount");
            final String busAccount = client.getHandshakeData().getSingleUrlParam("busAccount");
            final String clientId = client.getHandshakeData().getSingleUrlParam("clientId");
            final String group = client.getHandshakeData().getSingleUrlParam("relationId");//根据relationId区分频道
            final String type = client.getHandshakeData().getSingleUrlParam("type");
            log.info("[建立sokect连接]客户端Transport:" + client.getTransport() + "RemoteAddress:" + client.getRemoteAddress() + "clientId: " + clientId + "  userId: " + userId + " type: " + type + "开始连接");
            // Holds the existing map for this group, or null when the relationId has no clients
            // yet.
            ConcurrentMap<String, SocketUserBo> map = SocketUtil.connectMap.get(group);
            // Role defaults to sale. In cloud deployment, purchase requires a non-blank busAccount
            // equal to elsAccount; otherwise, purchase requires elsAccount to equal the configured
            // purchase account. For example, cloud with elsAccount 100 and busAccount 100 gives
            // purchase, while a blank busAccount gives sale.
            String role = "sale";
            String purchaseAccount = SysUtil.getPurchaseAccount();
            if ("cloud".equals(SysUtil.getDeployWay())){
                if(StringUtils.isNotBlank(busAccount) && elsAccount.equals(busAccount)){
                    role = "purchase";
                }
            } else if(purchaseAccount.equals(elsAccount)){
                role = "purchase";
            }
            // A missing or empty group map is replaced with a new one, which is stored into
            // connectMap below; putting an existing map back again changes nothing.
            if (CollUtil.isEmpty(map)) {
                map = new ConcurrentHashMap<>();
            }
            // Entries are keyed by clientId, so a reconnect with the same clientId in the same
            // group replaces the earlier entry. Integer.parseInt throws on a missing or
            // non-numeric type, which skips registration and goes to the catch block.
            map.put(clientId, SocketUserBo.builder().status(1).elsAccount(elsAccount).subAccount(subAccount)
                    .role(role).client(client).userId(userId).type(Integer.parseInt(type)).build());
            SocketUtil.connectMap.put(group, map);
            // This key must match the one closeConnect builds when removing the online user.
            socketUtil.addOnlineUser(elsAccount + "_" + subAccount);
            // For sysUserOnline the notice goes through SysUserOnlineUtils; every other group gets
            // a code 201 arrival map on CHANNEL_EBIDDING.
            if ("sysUserOnline".equals(group)) {
                SysUserOnlineUtils.sendOnlineNumberMessage(socketUtil, clientId, group,"【"+elsAccount + "_" + subAccount +"】上线");
            } else {
                Map<String, Object> mapMsg = new HashMap<>();
                mapMsg.put("RemoteAddress", client.getRemoteAddress());
                mapMsg.put("clientId", clientId);
                mapMsg.put("userId", userId);
                mapMsg.put("elsAccount", elsAccount);
                mapMsg.put("subAccount", subAccount);
                mapMsg.put("type", type);
                mapMsg.put("time", new Date());
                mapMsg.put("code", 201);
                mapMsg.put("message", "clientId: " + clientId + "在单据id: " + group + "上线");
                socketUtil.sendToAll(mapMsg, "CHANNEL_EBIDDING", group, clientId);
            }
        } catch (Exception e) {
            // Failures are only logged; the method returns normally, so the connection is not
            // refused even though the client may be unregistered.
            log.error("[建立sokect连接]客户端clientId: " + "接受信息错误", e);
            log.info("[建立sokect连接]客户端clientId: " + "接受信息错误");
        }

    }

    /**
     * 关闭客户端连接
     */
    private void closeConnect(String closeClientId, String group) {
        try {
            // The entry is read before removal so its account data is still available for the
            // notice; an unknown group ends in the catch block below.
            SocketUserBo socketUserBo = SocketUtil.connectMap.get(group).get(closeClientId);
            if (!SocketUtil.connectMap.get(group).isEmpty()) {
                SocketUtil.connectMap.get(group).remove(closeClientId);
            }
            ConcurrentMap<String, SocketUserBo> map = SocketUtil.connectMap.get(group);
            // Drops the group once its last client leaves, so connectMap does not keep empty
            // groups.
            if (CollUtil.isEmpty(map)) {
                SocketUtil.connectMap.remove(group);
            }
            // Nothing is removed or announced when the clientId was never registered, for example
            // after a connect that failed on type.
            if (socketUserBo == null) {
                return;
            }
            socketUtil.removeOnlineUser(socketUserBo.getElsAccount() + "_" + socketUserBo.getSubAccount());
            // This mirrors connect: sysUserOnline gets an offline notice, and other groups get a
            // code 202 departure map.
            if ("sysUserOnline".equals(group)) {
                SysUserOnlineUtils.sendOnlineNumberMessage(socketUtil, closeClientId, group,"【"+socketUserBo.getElsAccount() + "_" + socketUserBo.getSubAccount() +"】下线");
            } else {
                Map<String, Object> mapMsg = new HashMap<>();
                mapMsg.put("RemoteAddress", socketUserBo.getClient().getRemoteAddress());
                mapMsg.put("clientId", closeClientId);
                mapMsg.put("userId", socketUserBo.getUserId());
                mapMsg.put("type", socketUserBo.getType());
                mapMsg.put("elsAccount", socketUserBo.getElsAccount());
                mapMsg.put("subAccount", socketUserBo.getSubAccount());
                mapMsg.put("time", new Date());
                mapMsg.put("code", 202);
                mapMsg.put("message", "clientId: " + closeClientId + "在单据id: " + group + "下线");
                socketUtil.sendToAll(mapMsg, "CHANNEL_EBIDDING", group, closeClientId);
            }
        } catch (Exception e) {
            log.error("[关闭sokect连接]客户端clientId: " + "离开错误", e);
            log.info("[关闭sokect连接]客户端clientId: " + "离开错误");
        }
    }

    @OnDisconnect
    public void onDisconnect(SocketIOClient client) {
        try {
            // Reads clientId and relationId from the same handshake parameters used at connect, so
            // closeConnect looks up the same group and key.
            String clientId = client.getHandshakeData().getSingleUrlParam("clientId");
            final String group = client.getHandshakeData().getSingleUrlParam("relationId");//根据relationId区分频道
            closeConnect(clientId, group);
        } catch (Exception e) {
            log.error("[关闭sokect连接]客户端clientId: " + "离开错误", e);
            log.info("[关闭sokect连接]客户端clientId: " + "离开错误");
        }
    }

}
