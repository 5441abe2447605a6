/*
 * Publishes IM packets to Redis pub/sub topics through Redisson so that other cluster nodes can
 * deliver them. Each of the four publish methods returns early unless clustering is on and its
 * topic is configured. Each then stamps routing flags and this node's server ID onto the caller's
 * packet and publishes it asynchronously. The user and group paths also deduplicate: they check a
 * Redis key built from the path type and message ID before publishing, and set that key with an
 * expiry afterward.
 */
package com.selbelor.modules.im.core.cluster;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.core.config.ImClusterConfig;
import com.selbelor.modules.im.core.config.ImConfig;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.packets.ClusterToGroupPackets;
import com.selbelor.modules.im.core.packets.ImPackets;

import java.util.concurrent.TimeUnit;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RTopic;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named defaultImCluster, which serves as the ICluster
 * implementation.
 */
@Slf4j
@Service("defaultImCluster")
public class RedisCluster implements ICluster {


    /**
     * A single Redisson client serves both the pub/sub topics and the deduplication buckets.
     */
    @Autowired
    private RedissonClient redissonClient;

    /**
     * Supplies the cluster on/off switch, the topic names for each path and, through getCluster,
     * the cluster settings.
     */
    @Autowired
    private ImConfig srmImConfigProperties;

    /**
     * Mutates the caller's packet in place, so after this returns the packet still carries
     * userIds, the clusterToUser flag and the server ID.
     */
    @Override
    public void clusterToUser(List<String> userIds, ImPackets packet) {
        ImClusterConfig clusterDto = srmImConfigProperties.getCluster();
        // The topic getter throws if clustering is open and the topic is empty, so the emptiness
        // check here only ever returns early when clustering is off.
        if (!srmImConfigProperties.isCluster() || CharSequenceUtil.isEmpty(clusterDto.getClusterFriendTopic())) {
            log.warn("RedisCluster::集群未启用或集群单聊主题未配置");
            return;
        }

        // 消息幂等性检查
        if (isDuplicateMessage(packet, "clusterToUser")) {
            log.warn("RedisCluster::检测到重复消息，跳过发送，消息ID:{}", packet.getMessageId());
            return;
        }

        // Routing fields and server ID must be set before publishing, because the packet is
        // serialized at publish time.
        packet.setUserIds(userIds);
        packet.setClusterToUser(true);
        RTopic topic = redissonClient.getTopic(srmImConfigProperties.getCluster().getClusterFriendTopic());
        // The server ID lets receiving nodes recognize packets that they published themselves.
        packet.setServerId(TioConfigConstant.SERVER_ID);
        log.info("RedisCluster::发送集群单聊消息到topic:{},消息内容:{}", srmImConfigProperties.getCluster().getClusterFriendTopic(), packet);
        // Asynchronous publish, so the send flag is recorded even if delivery later fails.
        topic.publishAsync(packet);

        // 记录已发送的消息ID
        recordSentMessage(packet, "clusterToUser");
    }

    @Override
    public void clusterToGroup(List<ClusterToGroupPackets> groupList, ImPackets packet) {
        ImClusterConfig clusterDto = srmImConfigProperties.getCluster();
        if (!srmImConfigProperties.isCluster() || CharSequenceUtil.isEmpty(clusterDto.getClusterGroupTopic())) {
            log.warn("RedisCluster::集群未启用或集群群聊主题未配置");
            return;
        }

        // 消息幂等性检查
        if (isDuplicateMessage(packet,"clusterToGroup")) {
            log.warn("RedisCluster::检测到重复消息，跳过发送，消息ID:{}", packet.getMessageId());
            return;
        }

        // The group list travels inside the published packet, so it must be set before
        // publishAsync serializes it.
        packet.setGroupList(groupList);
        packet.setClusterToGroup(true);
        RTopic topic = redissonClient.getTopic(srmImConfigProperties.getCluster().getClusterGroupTopic());
        packet.setServerId(TioConfigConstant.SERVER_ID);
        log.info("RedisCluster::发送集群群聊消息到topic:{},消息内容:{}", srmImConfigProperties.getCluster().getClusterGroupTopic(), packet);
        topic.publishAsync(packet);

        // 记录已发送的消息ID
        recordSentMessage(packet, "clusterToGroup");
    }


    @Override
    public void clusterToLogout(String userId, ImPackets packet) {
        // Unlike the other paths, this method reads the topic name from the cached clusterDto
        // rather than calling getCluster again.
        ImClusterConfig clusterDto = srmImConfigProperties.getCluster();
        if (!srmImConfigProperties.isCluster() || CharSequenceUtil.isEmpty(clusterDto.getClusterLogoutTopic())) {
            log.warn("RedisCluster::集群未启用或集群登出主题未配置");
            return;
        }
        // Logout and bind publishes skip the dedup check and record no send flag.
        packet.setClusterToLogout(true);
        // The logged-out user's ID is carried in the packet itself; no user list is set for this
        // path.
        packet.setLogoutUserId(userId);
        RTopic topic = redissonClient.getTopic(clusterDto.getClusterLogoutTopic());
        packet.setServerId(TioConfigConstant.SERVER_ID);
        log.info("RedisCluster::发送集群登出消息到topic:{},消息内容:{}", clusterDto.getClusterLogoutTopic(), packet);
        topic.publishAsync(packet);
    }

    /**
     * Marks the packet with fromCluster rather than a path-specific flag. Apart from the server
     * ID, that is the only field this method changes.
     */
    @Override
    public void clusterToBindOrUbBindGroup(ImPackets packet) {
        ImClusterConfig clusterDto = srmImConfigProperties.getCluster();
        if (!srmImConfigProperties.isCluster() || CharSequenceUtil.isEmpty(clusterDto.getClusterBindTopic())) {
            log.warn("RedisCluster::集群未启用或集群绑定主题未配置");
            return;
        }
        packet.setFromCluster(true);
        RTopic topic = redissonClient.getTopic(srmImConfigProperties.getCluster().getClusterBindTopic());
        packet.setServerId(TioConfigConstant.SERVER_ID);
        log.info("RedisCluster::发送集群绑定/解绑消息到topic:{},消息内容:{}", srmImConfigProperties.getCluster().getClusterBindTopic(), packet);
        topic.publishAsync(packet);
    }

    /**
     * 检查消息是否重复
     */
    private boolean isDuplicateMessage(ImPackets packet, String type) {
        // A blank message ID skips deduplication entirely, so such packets are always published
        // and never recorded.
        if (CharSequenceUtil.isBlank(packet.getMessageId())) {
            // Returning false here means the caller goes on to publish, and recordSentMessage then
            // stores nothing for the same blank ID.
            return false;
        }

        // 将消息ID转换为字符串类型的键
        String messageIdStr = String.valueOf(packet.getMessageId());

        // 生成唯一键（类型+消息ID）
        String dedupKey = "srm:im:cluster:dedup:" + type + ":" + messageIdStr;

        // 检查消息是否已发送
        return Boolean.TRUE.equals(redissonClient.getBucket(dedupKey).isExists());
    }

    /**
     * 记录已发送的消息
     */
    private void recordSentMessage(ImPackets packet, String type) {
        // This uses the same blank-ID guard and key format as isDuplicateMessage, so a flag is
        // written for exactly the packets that method can later find. The stored value is the send
        // time in milliseconds, and only the key's existence is checked.
        if (CharSequenceUtil.isBlank(packet.getMessageId())) {
            return;
        }

        // 将消息ID转换为字符串类型的键
        String messageIdStr = String.valueOf(packet.getMessageId());

        // 生成唯一键（类型+消息ID）
        String dedupKey = "srm:im:cluster:dedup:" + type + ":" + messageIdStr;

        // 设置一个标志，表示消息已发送，过期时间取配置的msgSendFlagTime（秒）
        redissonClient.getBucket(dedupKey).set(System.currentTimeMillis(), SpringContextUtils.getBean(ImConfig.class).getMsgSendFlagTime(), TimeUnit.SECONDS);
    }
}
