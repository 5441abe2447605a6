/*
 * Spring binds properties under els.im into this configuration bean: listen IP, port, the optional
 * nested cluster settings and the message send flag expiry in seconds.
 */
package com.selbelor.modules.im.core.config;

import cn.hutool.core.util.BooleanUtil;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "els.im")
@EnableConfigurationProperties
public class ImConfig {
    /**
     * ip
     */
    private String bindIp = "0.0.0.0";

    /**
     * 端口
     */
    private Integer bindPort = 9326;

    /**
     * 是否开启集群
     *
     * @return
     */
    public boolean isCluster() {
        // cluster stays null when no nested cluster properties are bound. In that case, and when
        // open is null, this returns false.
        return cluster != null && BooleanUtil.isTrue(cluster.getOpen());
    }

    /**
     * 集群topic
     */
    private ImClusterConfig cluster;

    /**
     * 消息发送标志过期时间（秒），默认1小时
     */
    private Integer msgSendFlagTime = 3600;


}
