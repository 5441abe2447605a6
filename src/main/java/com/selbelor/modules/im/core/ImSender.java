/*
 * Static helpers deliver IM packets over t-io WebSocket connections and keep user and group
 * bindings in step across cluster nodes. Sending first reaches connections held on this node,
 * found through Tio by user or group and copied under the set's read lock. When clustering is open
 * and the packet did not itself come from the cluster, the packet is also forwarded through the
 * "defaultImCluster" bean. Redis keys that expire after ImConfig.getMsgSendFlagTime() mark
 * messages already delivered, so a repeated send with the same message id is skipped. Bind and
 * unbind helpers wrap Tio calls with empty-id guards, and the cluster variants also broadcast a
 * bind packet.
 */
package com.selbelor.modules.im.core;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.core.cluster.ICluster;
import com.selbelor.modules.im.core.config.ImClusterConfig;
import com.selbelor.modules.im.core.config.ImConfig;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.packets.ClusterToGroupPackets;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.core.TioConfig;
import org.tio.server.TioServerConfig;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.common.WsResponse;

@Slf4j
public class ImSender {

    /**
     * Cluster mode is on only when a cluster section exists and its open flag is true. A null flag
     * counts as off, because BooleanUtil.isTrue(null) is false. The static
     * TioConfigConstant.imConfig must be set before any send reaches this.
     */
    private static boolean isCluster() {
        ImClusterConfig cluster = TioConfigConstant.imConfig.getCluster();
        return cluster != null && BooleanUtil.isTrue(cluster.getOpen());
    }

    /**
     * A null toUserIds means no recipient filter, so only the ignore list narrows delivery.
     */
    public static void sendToGroupChannelContext(String groupId, List<String> ignoredUserIds, TioConfig tioConfig, ImPackets packet) {
        sendToGroupChannelContext(groupId,null, ignoredUserIds, tioConfig, packet);
    }

    /**
     * 发送Im消息给群组
     * @param groupId 群组id
     * @param toUserIds 指定接收的用户ID
     * @param ignoredUserIds 忽略的用户ID
     * @param tioConfig Tio服务器配置
     * @param packet IM消息包
     */
    public static void sendToGroupChannelContext(String groupId, List<String> toUserIds, List<String> ignoredUserIds, TioConfig tioConfig, ImPackets packet) {
        // Only connections on this node are returned, and the list is empty when no local
        // connection is bound to the group.
        List<ChannelContext> imChannelContextList = getByGroup(groupId, tioConfig);

        boolean hasLocalChannels = CollectionUtils.isNotEmpty(imChannelContextList);
        if (hasLocalChannels) {
            try {
                for (ChannelContext context : imChannelContextList) {
                    // The ignore list is checked first, so a user in both lists is skipped. For
                    // example, with toUserIds [a,b] and ignoredUserIds [b], a receives the packet
                    // while b and any c are skipped.
                    if (CollectionUtil.isNotEmpty(ignoredUserIds) && ignoredUserIds.contains(context.userid)) {
                        continue;
                    }
                    if (CollectionUtil.isNotEmpty(toUserIds) && !toUserIds.contains(context.userid)) {
                        continue;
                    }
                    // The try wraps the whole loop, so an exception from one connection ends
                    // delivery to the remaining local connections; it is only logged.
                    sendToChannel(context, packet);
                }
            } catch (Exception e) {
                log.error("ImSender::发送群聊消息给本地用户失败:{}", e.getMessage());
            }
        }
        // 群聊时推送集群消息到其他节点
        if (isCluster() && !packet.isFromCluster()) {
            clusterToGroupChannel(groupId, toUserIds, ignoredUserIds, packet);
        }
    }

    /**
     * 集群群聊消息推送
     * 当群聊消息需要推送到其他节点时，通过集群机制进行转发
     * @param groupId 目标群组ID
     * @param toUserIds 指定接收的用户ID列表（可能为null，表示群组内所有用户）
     * @param ignoredUserIds 需要忽略的用户ID列表（可能为null，表示不忽略任何用户）
     * @param packet IM消息包，包含消息内容和类型信息
     */
    private static void clusterToGroupChannel(String groupId, List<String> toUserIds, List<String> ignoredUserIds, ImPackets packet) {
        // The check is repeated because sendToGroup calls this method from its finally block
        // without testing these conditions itself.
        if (isCluster() && !packet.isFromCluster()) {
            log.info("ImSender::准备发送集群群聊消息,群组ID:{},目标用户:{},忽略用户:{},消息内容:{}", groupId, toUserIds, ignoredUserIds, packet);
            ICluster defaultImCluster = SpringContextUtils.getBean("defaultImCluster", ICluster.class);
            // A single ClusterToGroupPackets carries the group id and both filter lists; its
            // constructor takes the ignore list before the recipient list.
            defaultImCluster.clusterToGroup(Lists.newArrayList(new ClusterToGroupPackets(groupId, ignoredUserIds,toUserIds)), packet);
        }
    }

    /**
     * 发送IM消息给指定群组
     * 将消息推送给群组内的所有用户或根据条件筛选用户，支持数据包和字节两种发送方式
     * @param groupId 群组ID
     * @param toUserIds 指定接收的用户ID列表（可能为null，表示群组内所有用户）
     * @param ignoredUserIds 需要忽略的用户ID列表（可能为null，表示不忽略任何用户）
     * @param tioConfig Tio服务器配置
     * @param packet IM消息包，包含消息内容和类型信息
     */
    public static void sendToGroup(String groupId, List<String> toUserIds, List<String> ignoredUserIds, TioConfig tioConfig, ImPackets packet) {
        try {
            WsResponse toWsResponse;
            // 根据消息类型选择发送方式：有数据包时用文本发送，否则用字节发送
            if (null != packet.getData()) {
                toWsResponse = WsResponse.fromText(JSON.toJSONString(packet.getData()), "utf-8");
            } else {
                toWsResponse = WsResponse.fromBytes(packet.getBody());
            }
            // 发送消息给群组，通过lambda函数筛选接收用户
            Tio.sendToGroup(tioConfig, groupId, toWsResponse, channelContext -> {
                String userid = channelContext.userid;

                // 如果指定了接收用户列表，只发送给在该列表中的用户
                if (CollectionUtil.isNotEmpty(toUserIds)) {
                    return toUserIds.contains(userid);
                }

                // 如果指定了忽略用户列表，跳过列表中的用户
                if (CollectionUtil.isNotEmpty(ignoredUserIds)) {
                    return !ignoredUserIds.contains(userid);
                }
                // 默认情况下发送给群组内所有用户
                return true;
            });
        } catch (Exception e) {
            log.error("发送IM消息给群组失败{}", e.getMessage());
        }finally {
            // This runs in finally, so the cluster forward happens whether local delivery
            // succeeded or threw; clusterToGroupChannel applies its own cluster and fromCluster
            // test.
            log.info("ImSender::发送集群群聊消息给群组:{},消息内容:{}", groupId, packet);
            clusterToGroupChannel(groupId, toUserIds, ignoredUserIds, packet);
        }
    }

    /**
     * 发送消息给指定渠道上下文
     * 该方法用于向指定的 WebSocket 渠道发送消息，支持文本和二进制消息格式
     * 根据传入的IM消息包内容，自动选择合适的发送方式
     * 同时进行消息去重处理，避免重复发送相同的消息
     * @param context WebSocket 渠道上下文，包含连接信息和用户标识
     * @param imPacket IM消息包，包含消息内容、类型和元数据
     */
    public static void sendToChannel(ChannelContext context, ImPackets imPacket) {
        if (context == null) {
            log.warn("当前用户渠道为空");
            return;
        }
        // 生成消息ID，如果为空则使用雪花ID
        String messageId = CharSequenceUtil.isEmpty(imPacket.getMessageId()) ? IdWorker.getIdStr() : imPacket.getMessageId();
        // 检查消息是否已经发送过，避免重复发送
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        // The key includes the user id and the connection id, so one message is sent once to each
        // connection of the user.
        if (redisUtil.hasKey("srm:im:user:message:send:" + context.userid + ":" + context.getId() + ":" + messageId)) {
            return;
        }
        WsResponse toWsResponse;
        // 根据消息内容选择合适的发送方式
        if (null != imPacket.getData()) {
            // 消息数据不为空时，以文本格式发送（UTF-8编码）
            toWsResponse = WsResponse.fromText(JSON.toJSONString(imPacket.getData()), "utf-8");
        } else {
            // 消息数据为空时，以二进制格式发送
            toWsResponse = WsResponse.fromBytes(imPacket.getBody());
        }
        // 通过 WebSocket 渠道发送消息
        boolean flag = Tio.send(context, toWsResponse);
        // The key is written only when Tio.send reports success, so a failed send can be retried
        // with the same message id.
        if (flag) {
           redisUtil.set("srm:im:user:message:send:" + context.userid + ":" + context.getId() + ":" + messageId, 1, SpringContextUtils.getBean(ImConfig.class).getMsgSendFlagTime());
        }
    }

    /**
     * 发送IM消息给指定用户上下文列表
     * @param userId 用户id
     * @param tioConfig Tio服务器配置
     * @param packet IM消息包
     */
    public static void sendToUserChannelContext(String userId, TioConfig tioConfig, ImPackets packet) {
        List<ChannelContext> imChannelContexts = getByUserId(userId, tioConfig);
        boolean hasLocalChannels = CollectionUtils.isNotEmpty(imChannelContexts);
        if (hasLocalChannels) {
            try {
                // Each connection goes through sendToChannel, so per-connection deduplication
                // applies.
                for (ChannelContext context : imChannelContexts) {
                    sendToChannel(context, packet);
                }
            } catch (Exception e) {
                log.error("ImSender::发送单聊消息给本地用户失败:{}", e.getMessage());
            }
        }
        // The packet is forwarded whether or not local delivery happened, so connections of the
        // same user on other nodes are reached too.
        if (isCluster() && !packet.isFromCluster()) {
            ICluster defaultImCluster = SpringContextUtils.getBean("defaultImCluster", ICluster.class);
            defaultImCluster.clusterToUser(Lists.newArrayList(userId), packet);
        }
    }

    /**
     * 发送IM消息给用户
     * 该方法实现智能的消息发送机制，包括重复检测、本地发送和跨集群转发
     * 会先尝试在本地节点查找用户并发送，如果用户不在本地则通过集群机制转发到其他节点
     * @param userId 用户ID
     * @param tioConfig Tio服务器配置
     * @param imPacket IM消息包，包含要发送的消息内容和类型信息
     */
    public static void sendToUser(String userId, TioConfig tioConfig, ImPackets imPacket) {
        try {
            RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
            String messageId = imPacket.getMessageId();
            // 检查消息是否已经发送过，避免重复发送
            if (CharSequenceUtil.isNotEmpty(messageId) && redisUtil.hasKey("srm:im:user:message:send:" + userId + ":" + messageId)) {
                log.warn("ImSender::sendToUser: 检测到重复消息，跳过发送，用户ID:{}, 消息ID:{}", userId, messageId);
                return;
            }
            // 将消息数据转换为JSON格式
            WsResponse toWsResponse = WsResponse.fromText(JSON.toJSONString(imPacket.getData()), "utf-8");
            // 检查用户是否在本地节点
            SetWithLock<ChannelContext> localChannels = Tio.getByUserid(tioConfig, userId);
            boolean sentLocally = false;

            // Tio.sendToUser delivers to every connection of the user on this node in one call.
            if (localChannels != null && !localChannels.getObj().isEmpty()) {
                // 用户在本地，直接发送
                sentLocally = Tio.sendToUser(tioConfig, userId, toWsResponse);
                // 记录消息发送状态
                if (sentLocally && CharSequenceUtil.isNotEmpty(messageId)) {
                    redisUtil.set("srm:im:user:message:send:" + userId + ":" + messageId, 1, SpringContextUtils.getBean(ImConfig.class).getMsgSendFlagTime());
                }
            }

            // 如果本地发送失败且开启了集群模式，则通过集群转发
            if (!sentLocally && isCluster() && !imPacket.isFromCluster()) {
                log.info("ImSender::本地无此用户或发送失败，通过集群转发给用户:{}, 消息内容:{}", userId, imPacket);
                ICluster defaultImCluster = SpringContextUtils.getBean("defaultImCluster", ICluster.class);
                defaultImCluster.clusterToUser(Lists.newArrayList(userId), imPacket);
            }
        } catch (Exception e) {
            // Exceptions are logged with their stack trace and swallowed, so callers never see a
            // failure.
            log.error("ImSender::sendToUser: IM发送消息给用户失败，用户ID: {}, 错误:{}", userId, e.getMessage(), e);
        }
    }

    /**
     * 绑定用户
     * @param channelContext ChannelContext
     * @param userId         用户id
     */
    public static void bindUser(ChannelContext channelContext, String userId) {
        // An empty id leaves the channel unbound and only logs a warning.
        if (CharSequenceUtil.isEmpty(userId)) {
            log.warn("用户ID不能为空");
            return;
        }
        Tio.bindUser(channelContext, userId);
    }

    /**
     * 解绑用户（内存中）
     * @param userId     用户id
     * @param tioConfig  TioConfig
     */
    public static void unbindUser(String userId, TioConfig tioConfig) {
        if (CharSequenceUtil.isEmpty(userId)) {
            return;
        }
        SetWithLock<ChannelContext> userChannels = Tio.getByUserid(tioConfig, userId);
        // Tio returns null when the user has no binding, and both guards skip the unbind call for
        // a user without local connections.
        if (null == userChannels) {
            return;
        }
        Set<ChannelContext> channelContexts = userChannels.getObj();
        if (channelContexts.isEmpty()) {
            return;
        }
        // Every connection of the user on this tioConfig is unbound from the user id; the
        // connections themselves stay open.
        Tio.unbindUser(tioConfig, userId);
    }

    /**
     * 移除此节点在线状态
     * @param userId 用户ID
     * @param serverId 节点ID
     */
    public static void removeThisOnline(String userId, String serverId) {
        if (CharSequenceUtil.isEmpty(serverId)) {
            // A blank serverId falls back to this node's own SERVER_ID.
            serverId = TioConfigConstant.SERVER_ID;
        }
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        Object value = redisUtil.get("srm:im:user:online:" + userId);
        // The online entry is deleted only when it names the given node. For example, if the
        // stored value is node-B and serverId is node-A, the entry is kept. The cast expects the
        // stored value to be a String or null.
        if (CharSequenceUtil.equals((String) value, serverId)) {
            redisUtil.del("srm:im:user:online:" + userId);
        }
    }
    
    /**
     * 绑定分组
     * @param channelContext ChannelContext
     * @param groupId        群组id
     */
    public static void bindGroup(ChannelContext channelContext, String groupId) {
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        Tio.bindGroup(channelContext, groupId);
    }

    /**
     * 集群绑定分组
     * @param userId 用户ID
     * @param groupId 群组ID
     */
    public static void clusterToBindGroup(String userId, String groupId) {
        if (StringUtils.isBlank(userId) || StringUtils.isBlank(groupId)) {
            return;
        }
        // 本地绑定
        Tio.bindGroup(TioConfigConstant.tioServerConfig, userId, groupId);
        // 集群绑定
        if (isCluster()) {
            ImPackets imPacket = new ImPackets();
            // The binding travels as flags and ids on an otherwise empty packet, marked
            // fromCluster before broadcast.
            imPacket.setFromCluster(true);
            imPacket.setClusterBind(true);
            imPacket.setBindUserId(userId);
            imPacket.setBindGroupId(groupId);
            ICluster defaultImCluster = SpringContextUtils.getBean("defaultImCluster", ICluster.class);
            defaultImCluster.clusterToBindOrUbBindGroup(imPacket);
        }
    }

    /**
     * 集群解绑分组
     * @param userIds 用户ID
     * @param groupId 群组ID
     */
    public static void clusterToUbBindGroup(List<String> userIds, String groupId) {
        if (CollectionUtil.isEmpty(userIds) || StringUtils.isBlank(groupId)) {
            return;
        }
        // 本地解绑
        for (String uid : userIds) {
            // Each user is unbound locally in turn before the cluster is told.
            Tio.unbindGroup(TioConfigConstant.tioServerConfig, uid, groupId);
        }
        // 集群解绑
        if (isCluster()) {
            ImPackets imPacket = new ImPackets();
            // The unbind packet carries the flag, the user list and the group id. Unlike
            // clusterToBindGroup, fromCluster is left unset here.
            imPacket.setClusterUbBind(true);
            imPacket.setUbBindUserIds(userIds);
            imPacket.setUnBindGroupId(groupId);
            ICluster defaultImCluster = SpringContextUtils.getBean("defaultImCluster", ICluster.class);
            defaultImCluster.clusterToBindOrUbBindGroup(imPacket);
        }
    }

    /**
     * 绑定群组到用户
     * @param config TioServerConfig
     * @param userId 用户ID
     * @param groupId 群组ID
     */
    public static void bindGroup(TioServerConfig config, String userId, String groupId) {
        // Only the group id is checked; userId is passed to Tio as given.
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        Tio.bindGroup(config, userId, groupId);
    }

    /**
     * 解绑分组
     * @param groupId        群组ID
     * @param channelContext ChannelContext
     */
    public static void unbindGroup(String groupId, ChannelContext channelContext) {
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        // Only this one connection leaves the group.
        Tio.unbindGroup(groupId, channelContext);
    }

    /**
     * 解绑指定群组内的所有本地连接
     * @param groupId 群组ID
     */
    public static void unbindGroup(String groupId) {
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        // getByGroup returns a copied list, so unbinding during the loop does not iterate the live
        // group set.
        List<ChannelContext> group = getByGroup(groupId, TioConfigConstant.tioServerConfig);
        for (ChannelContext context : group) {
            Tio.unbindGroup(groupId, context);
        }
    }

    /**
     * 解绑指定连接的所有分组
     * @param channelContext ChannelContext
     */
    public static void unbindGroup(ChannelContext channelContext) {
        // The connection leaves every group it is bound to.
        Tio.unbindGroup(channelContext);
    }

    /**
     * 解绑分组
     * @param userId 用户ID
     * @param groupId 群组ID
     * @param tioConfig TioConfig
     */
    public static void unbindGroup(String userId, String groupId, TioConfig tioConfig) {
        // Both ids must be non-empty, otherwise nothing is unbound.
        if (StringUtils.isEmpty(groupId) || StringUtils.isEmpty(userId)) {
            return;
        }
        Tio.unbindGroup(tioConfig, userId, groupId);
    }

    /**
     * 关闭用户
     * @param userId 用户ID
     * @param tioConfig 用户所属TioConfig
     * @param remark 关闭备注
     */
    public static void remove(String userId, TioConfig tioConfig, String remark) {
        // Every connection of the user on this node is removed with the given remark.
        SetWithLock<ChannelContext> userChannelContexts = Tio.getByUserid(tioConfig, userId);
        if (null == userChannelContexts) {
            return;
        }
        Set<ChannelContext> channels = userChannelContexts.getObj();
        if (channels.isEmpty()) {
            return;
        }
        // The read lock is held for the whole iteration over the live set, so writers holding the
        // write lock cannot change it mid-loop.
        ReentrantReadWriteLock.ReadLock readLock = userChannelContexts.getLock().readLock();
        try {
            readLock.lock();
            for (ChannelContext channelContext : channels) {
                Tio.remove(channelContext, remark);
            }
        }finally {
            readLock.unlock();
        }
    }

    public static void close(ChannelContext channelContext, String remark) {
        // A direct wrapper with no null or state checks of its own.
        Tio.close(channelContext, remark);
    }

    /**
     * The locked set is copied into a new list while holding its read lock, so callers can iterate
     * without the lock. A null or empty set gives an empty list, never null. Any exception is
     * logged, and whatever the list holds at that point is returned.
     */
    private static List<ChannelContext> convertChannelToImChannel(SetWithLock<ChannelContext> channelContextSetWithLock) {
        List<ChannelContext> imChannelContexts = Lists.newArrayList();
        if (Objects.isNull(channelContextSetWithLock)) {
            return imChannelContexts;
        }
        ReentrantReadWriteLock.ReadLock lock = channelContextSetWithLock.getLock().readLock();
        try {
            lock.lock();
            Set<ChannelContext> channelContexts = channelContextSetWithLock.getObj();
            if (CollUtil.isEmpty(channelContexts)) {
                return imChannelContexts;
            }
            imChannelContexts.addAll(channelContexts);
            return imChannelContexts;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return imChannelContexts;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取本地指定群聊连接渠道
     * @param groupId 群组ID
     * @param tioConfig  TioConfig
     * @return List<ChannelContext>
     */
    public static List<ChannelContext> getByGroup(String groupId, TioConfig tioConfig) {
        // Returns a snapshot copy of the group's local connections, or an empty list.
        SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getByGroup(tioConfig, groupId);
        return convertChannelToImChannel(channelContextSetWithLock);
    }

    /**
     * 获取用户在本地的连接
     * 该方法用于通过用户ID获取其在本地WebSocket服务器上的所有连接上下文
     * 一个用户可能有多个连接（如多设备登录），因此返回连接上下文列表
     * @param userId 用户ID，用于标识特定用户
     * @param tioConfig WebSocket服务器配置，包含连接管理相关参数
     * @return 包含用户所有本地连接上下文的列表，如果用户无连接则返回空列表
     */
    public static List<ChannelContext> getByUserId(String userId, TioConfig tioConfig) {
        // Returns a snapshot copy of the user's local connections, or an empty list.
        SetWithLock<ChannelContext> channelContextSetWithLock = Tio.getByUserid(tioConfig, userId);
        return convertChannelToImChannel(channelContextSetWithLock);
    }

}
