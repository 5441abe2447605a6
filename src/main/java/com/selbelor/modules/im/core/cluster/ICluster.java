package com.selbelor.modules.im.core.cluster;

import com.selbelor.modules.im.core.packets.ClusterToGroupPackets;
import com.selbelor.modules.im.core.packets.ImPackets;

import java.util.List;

/**
 * Contract for fanning IM packets out to other cluster nodes; each method stamps routing fields
 * onto the passed packet, so callers should not reuse it afterwards.
 */
public interface ICluster {

    /**
     * 集群单聊、通知
     *
     * @param userIds
     * @param packet
     */
    void clusterToUser(List<String> userIds, ImPackets packet);

    /**
     * 集群群聊
     *
     * @param groupList
     * @param packet
     */
    void clusterToGroup(List<ClusterToGroupPackets> groupList, ImPackets packet);


    /**
     * 集群登出
     *
     * @param userId
     * @param packet
     */
    void clusterToLogout(String userId, ImPackets packet);

    /**
     * 集群绑定、取消绑定群组
     *
     * @param packet
     */
    void clusterToBindOrUbBindGroup(ImPackets packet);
}
