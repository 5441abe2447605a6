package com.selbelor.modules.im.core.packets;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 集群群聊：一个群的转发范围（忽略的用户、指定接收的用户）
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ClusterToGroupPackets implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 群组ID
     */
    private String groupId;

    /**
     * 不接收的用户ID
     */
    private List<String> ignoreUserIds;

    /**
     * 指定接收的用户ID，为空时群内全部用户
     */
    private List<String> toUserIds;
}
