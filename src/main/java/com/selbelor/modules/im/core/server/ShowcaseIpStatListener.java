package com.selbelor.modules.im.core.server;

import lombok.extern.slf4j.Slf4j;

import org.tio.core.ChannelContext;
import org.tio.core.TioConfig;
import org.tio.core.intf.Packet;
import org.tio.core.stat.IpStat;
import org.tio.core.stat.IpStatListener;

/**
 * IM服务器按IP的统计：只记录过期与解码错误，其余事件不处理
 */
@Slf4j
public class ShowcaseIpStatListener implements IpStatListener {

    /**
     * Only expiry and decode errors are logged. The empty callbacks below are there because the
     * interface requires them.
     */
    @Override
    public void onExpired(TioConfig tioConfig, IpStat ipStat) {
        log.debug("ShowcaseIpStatListener::IP统计过期:{}", ipStat.getIp());
    }

    @Override
    public void onAfterConnected(ChannelContext channelContext, boolean isConnected, boolean isReconnect, IpStat ipStat) {
    }

    @Override
    public void onDecodeError(ChannelContext channelContext, IpStat ipStat) {
        // The count is the running total kept in this IP's stat, not just this one error.
        log.warn("ShowcaseIpStatListener::解码错误 IP:{} 次数:{}", ipStat.getIp(), ipStat.getDecodeErrorCount());
    }

    @Override
    public void onAfterSent(ChannelContext channelContext, Packet packet, boolean isSentSuccess, IpStat ipStat) {
    }

    @Override
    public void onAfterDecoded(ChannelContext channelContext, Packet packet, int packetSize, IpStat ipStat) {
    }

    @Override
    public void onAfterReceivedBytes(ChannelContext channelContext, int receivedBytes, IpStat ipStat) {
    }

    @Override
    public void onAfterHandled(ChannelContext channelContext, Packet packet, IpStat ipStat, long cost) {
    }
}
