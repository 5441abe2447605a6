/*
 * Holds the IM cluster switch and four topic names, each with a default value. Lombok generates
 * the remaining accessors, but the four topic getters are written out. While the cluster is open,
 * reading a topic that is null or empty throws ELSBootException. When open is false or null, the
 * stored value is returned unchecked.
 */
package com.selbelor.modules.im.core.config;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.selbelor.common.exception.ELSBootException;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * im集群设置
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ImClusterConfig {
    /**
     * 是否开启集群
     */
    private Boolean open = false;

    private String clusterFriendTopic = "srm:im:cluster:clusterFriendTopic";

    private String clusterGroupTopic = "srm:im:cluster:clusterGroupTopic";

    private String clusterBindTopic = "srm:im:cluster:clusterBindTopic";

    private String clusterLogoutTopic = "srm:im:cluster:clusterLogoutTopic";

    public String getClusterLogoutTopic() {
        // BooleanUtil.isTrue treats a null open as false, so the check only applies when open is
        // true. The other three getters repeat this pattern.
        if (BooleanUtil.isTrue(open) && CharSequenceUtil.isEmpty(clusterLogoutTopic)) {
            throw new ELSBootException("集群clusterLogoutTopic不允许为空");
        }
        return clusterLogoutTopic;
    }

    public String getClusterFriendTopic() {
        if (BooleanUtil.isTrue(open) && CharSequenceUtil.isEmpty(clusterFriendTopic)) {
            throw new ELSBootException("集群clusterFriendTopic不允许为空");
        }
        return clusterFriendTopic;
    }

    public String getClusterGroupTopic() {
        if (BooleanUtil.isTrue(open) && CharSequenceUtil.isEmpty(clusterGroupTopic)) {
            throw new ELSBootException("集群clusterGroupTopic不允许为空");
        }
        return clusterGroupTopic;
    }

    public String getClusterBindTopic() {
        if (BooleanUtil.isTrue(open) && CharSequenceUtil.isEmpty(clusterBindTopic)) {
            throw new ELSBootException("集群clusterBindTopic不允许为空");
        }
        return clusterBindTopic;
    }
}
