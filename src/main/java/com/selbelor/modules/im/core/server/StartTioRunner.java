/*
 * At Spring Boot startup, starts a t-io WebSocket server on the configured port, with wsMsgHandler
 * handling messages, and hands its server config to TioConfigConstant. In cluster mode it then
 * subscribes to three Redisson topics, covering user or broadcast, group, and group bind/unbind
 * traffic. Their listeners replay packets published by other nodes onto this node's local
 * connections. Each listener drops packets whose serverId is blank or equals
 * TioConfigConstant.SERVER_ID, and marks relayed packets fromCluster before sending them. The
 * listener lambdas capture tioServerConfig, so they act only on connections held by this started
 * server. It also subscribes to Redis key-expiry events, which it only logs.
 */
package com.selbelor.modules.im.core.server;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.alibaba.fastjson2.JSON;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.core.config.ImConfig;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.packets.ClusterToGroupPackets;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.selbelor.modules.im.core.server.handler.WsMsgHandler;

import javax.annotation.Resource;

import java.util.List;
import java.util.Objects;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.redisson.api.RPatternTopic;
import org.redisson.api.RTopic;
import org.redisson.api.RedissonClient;
import org.redisson.api.listener.PatternMessageListener;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.server.TioServerConfig;
import org.tio.websocket.server.WsServerStarter;

@Slf4j
@Component
public class StartTioRunner implements CommandLineRunner {

    @Resource(name = "wsMsgHandler")
    private WsMsgHandler wsMsgHandler;
    @Resource
    private ImConfig imConfig;

    @Resource
    private RedissonClient redissonClient;

    @Override
    public void run(String... args) throws Exception {
        //启动服务器
        WsServerStarter appStarter = new WsServerStarter(imConfig.getBindPort(), wsMsgHandler);
        TioServerConfig tioServerConfig = appStarter.getTioServerConfig();
        // Value is in milliseconds, so 30000 gives t-io a 30-second idle-connection timeout.
        tioServerConfig.setHeartbeatTimeout(30000);
        tioServerConfig.setName("showcase");
        tioServerConfig.setTioServerListener(new ImTioServerListener());
        tioServerConfig.setIpStatListener(new ShowcaseIpStatListener());
        tioServerConfig.setGroupListener(new ImGroupListener());
        // TioConfigConstant.init runs after start, and the listeners below read
        // TioConfigConstant.SERVER_ID to recognise their own node.
        appStarter.start();
        TioConfigConstant.init(tioServerConfig);
        // Without clustering, no topic is subscribed, so this node never receives other nodes'
        // messages.
        if (!imConfig.isCluster()) {
            return;
        }
        RTopic friendTopic = redissonClient.getTopic(imConfig.getCluster().getClusterFriendTopic());
        // 集群单聊
        friendTopic.addListenerAsync(ImPackets.class, (channel, imPacket) -> {

            // serverId names the node that published the packet.
            String serverId = imPacket.getServerId();
            log.info("StartTioRunner::收到集群单聊消息，来源服务器ID:{},当前服务器ID:{}", serverId, TioConfigConstant.SERVER_ID);
            // A blank origin cannot be compared with this node's id, so the packet is dropped.
            if (StringUtils.isBlank(serverId)) {
                log.warn("StartTioRunner::消息来源ID为空");
                return;
            }
            //自己机器推送的消息不需要处理
            if (Objects.equals(TioConfigConstant.SERVER_ID, serverId)) {
                log.warn("StartTioRunner::接收到来自己自己机器的广播消息{}", serverId);
                return;
            }
            // A packet with a null or zero-length body is dropped before any send.
            byte[] body = imPacket.getBody();
            if (null == body || body.length == 0) {
                log.warn("StartTioRunner::消息内容为空");
                return;
            }
            log.info("StartTioRunner::集群收到单聊消息:{}", JSON.toJSONString(imPacket));
            try {
                //打上集群标识
                imPacket.setFromCluster(true);
                // clusterToAll takes precedence: when true, the packet goes to every connection on
                // this node and any userIds are ignored. BooleanUtil.isTrue treats null as false,
                // so if both flags are null or false nothing is sent.
                Boolean clusterToAll = imPacket.getClusterToAll();
                if (BooleanUtil.isTrue(clusterToAll)) {
                    Tio.sendToAll(tioServerConfig, imPacket);
                } else {
                    Boolean clusterToUser = imPacket.getClusterToUser();
                    if (BooleanUtil.isTrue(clusterToUser)) {
                        // One user id can have several local connections, and each of them
                        // receives the packet; users with no connection on this node are skipped.
                        for (String userId : imPacket.getUserIds()) {
                            List<ChannelContext> imChannelContexts = ImSender.getByUserId(userId, tioServerConfig);
                            if (CollectionUtils.isNotEmpty(imChannelContexts)) {
                                for (ChannelContext channelContext : imChannelContexts) {
                                    ImSender.sendToChannel(channelContext, imPacket);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure in any send ends the relay of this packet, so users later in the list
                // are not reached.
                log.error("StartTioRunner::IM集群单聊消息发送报错:{}", e.getMessage());
            }
        });
        RTopic groupTopic = redissonClient.getTopic(imConfig.getCluster().getClusterGroupTopic());
        // 集群群发
        groupTopic.addListenerAsync(ImPackets.class, (channel, imPacket) -> {
            String serverId = imPacket.getServerId();
            log.info("StartTioRunner::收到集群群聊消息，来源服务器ID:{},当前服务器ID:{}", serverId, TioConfigConstant.SERVER_ID);
            if (StringUtils.isBlank(serverId)) {
                log.warn("StartTioRunner::消息来源ID为空");
                return;
            }
            //自己机器推送的消息不需要处理
            if (Objects.equals(TioConfigConstant.SERVER_ID, serverId)) {
                log.warn("StartTioRunner::接收到来自己自己机器的广播消息{}", serverId);
                return;
            }
            byte[] body = imPacket.getBody();
            if (null == body || body.length == 0) {
                log.warn("StartTioRunner::消息内容为空");
                return;
            }
            log.info("StartTioRunner::集群收到群聊消息:{}", JSON.toJSONString(imPacket));
            imPacket.setFromCluster(true);
            try {
                // Only packets with clusterToGroup true are delivered; others are dropped without
                // a log entry.
                Boolean clusterToGroup = imPacket.getClusterToGroup();
                if (BooleanUtil.isTrue(clusterToGroup)) {
                    List<ClusterToGroupPackets> groupList = imPacket.getGroupList();
                    log.info("StartTioRunner::处理集群群聊消息，群组列表:{}", groupList);
                    for (ClusterToGroupPackets groupDto : groupList) {
                        // Looks up this node's connections bound to the group; empty groups are
                        // skipped.
                        List<ChannelContext> imChannelContextList = ImSender.getByGroup(groupDto.getGroupId(), tioServerConfig);
                        if (CollectionUtils.isNotEmpty(imChannelContextList)) {
                            // This try wraps one group, so a failed send skips the remaining
                            // members of that group but not the later groups.
                            try {

                                for (ChannelContext channelContext : imChannelContextList) {
                                    // Empty lists mean no filter. With ignoreUserIds=[a] and
                                    // toUserIds empty, everyone but a receives the packet. With
                                    // toUserIds=[b,c], only b and c receive it, minus any ignored
                                    // user.
                                    if ((CollectionUtil.isNotEmpty(groupDto.getIgnoreUserIds()) && groupDto.getIgnoreUserIds().contains(channelContext.userid)) ||
                                            (CollectionUtil.isNotEmpty(groupDto.getToUserIds()) && !groupDto.getToUserIds().contains(channelContext.userid))) {
                                        continue;
                                    }
                                    ImSender.sendToChannel(channelContext, imPacket);
                                }
                            } catch (Exception e) {
                                log.error("StartTioRunner::发送群聊消息给本地用户失败:{}", e.getMessage());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                log.error("StartTioRunner::IM集群群聊消息发送报错:{}", e.getMessage());
            }
        });
        // Unlike the other two listeners, this one does not check the body, since bind data
        // travels in dedicated fields.
        RTopic bindTopic = redissonClient.getTopic(imConfig.getCluster().getClusterBindTopic());
        //集群绑定、解绑群组
        bindTopic.addListenerAsync(ImPackets.class, (channel, imPacket) -> {
            String serverId = imPacket.getServerId();
            log.info("StartTioRunner::收到集群绑定/解绑消息，来源服务器ID:{},当前服务器ID:{}", serverId, TioConfigConstant.SERVER_ID);
            if (StringUtils.isBlank(serverId)) {
                return;
            }
            //自己机器推送的消息不需要处理
            if (Objects.equals(TioConfigConstant.SERVER_ID, serverId)) {
                return;
            }
            log.info("StartTioRunner::集群绑定、解绑消息:{}", JSON.toJSONString(imPacket));
            try {
                //集群绑定群组
                if (BooleanUtil.isTrue(imPacket.getClusterBind())) {
                    String bindUserId = imPacket.getBindUserId();
                    String bindGroupId = imPacket.getBindGroupId();
                    if (CharSequenceUtil.isEmpty(bindUserId) || CharSequenceUtil.isEmpty(bindGroupId)) {
                        log.warn("StartTioRunner::集群绑定消息参数不完整，用户ID:{}，群组ID:{}", bindUserId, bindGroupId);
                        return;
                    }
                    // Binds the user's connections on this node to the group, so later group
                    // relays on this node reach them.
                    Tio.bindGroup(tioServerConfig, bindUserId, bindGroupId);
                    log.info("StartTioRunner::集群绑定成功，用户ID:{}，群组ID:{}", bindUserId, bindGroupId);
                } else if (BooleanUtil.isTrue(imPacket.getClusterUbBind())) {
                    String unBindGroupId = imPacket.getUnBindGroupId();
                    List<String> ubBindUserIds = imPacket.getUbBindUserIds();
                    if (CharSequenceUtil.isEmpty(unBindGroupId)) {
                        log.warn("StartTioRunner::集群解绑消息参数不完整，群组ID为空");
                        return;
                    }
                    // An empty or null user list means the whole group was dissolved, so every
                    // binding of the group is released. Otherwise only the listed users are
                    // unbound, one by one.
                    if (CollectionUtil.isEmpty(ubBindUserIds)) {
                        log.warn("StartTioRunner::群聊ID:{}解散", unBindGroupId);
                        ImSender.unbindGroup(unBindGroupId);
                    } else {
                        for (String uid : ubBindUserIds) {
                            Tio.unbindGroup(tioServerConfig, uid, unBindGroupId);
                        }

                        log.info("StartTioRunner::集群解绑成功，群组ID:{}，用户列表:{}", unBindGroupId, ubBindUserIds);
                    }
                }
            } catch (Exception e) {
                log.error("StartTioRunner::集群用户绑定、解绑报错:{}", e.getMessage());
            }
        });
        // Listens on database 0's expired-key event channel for keys prefixed im:kefu:timeout:.
        // Redis publishes these only when notify-keyspace-events is configured to emit expired
        // events.
        RPatternTopic patternTopic = redissonClient.getPatternTopic("__keyevent@0__:expired:im:kefu:timeout:*");
        // 订阅所有以 "im:kefu:timeout:" 开头的过期事件通道
        patternTopic.addListener(String.class, new PatternMessageListener<String>() {

            @Override
            public void onMessage(CharSequence pattern, CharSequence channel, String msg) {
                // On a keyevent channel, the message is the expired key's name; it is only logged
                // here.
                log.info("redis 过期监听,{},{},{}", pattern, channel, msg);
            }
        });
    }
}
