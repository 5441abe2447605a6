/*
 * Holds shared server constants, and the handler encodes outgoing text frames with its CHARSET.
 * StartTioRunner takes its port from configuration rather than SERVER_PORT.
 */
package com.selbelor.modules.im.core.tio;

import org.tio.utils.time.Time;

/**
 * 服务器配置
 *
 */
public abstract class TioServerConfig {
    //协议名字(可以随便取，主要用于业务害自己看着顺眼)
    public static final String PROTOCOL_NAME = "showcase";

    public static final String CHARSET = "utf-8";

    //监听端口
    public static final int SERVER_PORT = 9326;

    //心跳超时时间
    public static final int HEARTBEAT_TIMEOUT = 1000 * 60;

    //ip数据监控统计，时间段
    static class IpStatDuration {
        /**
         * Five times Time.MINUTE_1, and the only entry in IPSTAT_DURATIONS.
         */
        protected static final Long DURATION_1 = Time.MINUTE_1 * 5;
        protected static final Long[] IPSTAT_DURATIONS = new Long[]{IpStatDuration.DURATION_1};
    }
}
