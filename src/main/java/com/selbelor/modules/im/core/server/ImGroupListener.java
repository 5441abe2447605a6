package com.selbelor.modules.im.core.server;

import lombok.extern.slf4j.Slf4j;

import org.tio.core.ChannelContext;
import org.tio.core.intf.GroupListener;

/**
 * IM群组绑定监听：记录用户连接绑定、解绑群组
 */
@Slf4j
public class ImGroupListener implements GroupListener {

    /**
     * Both callbacks only log. t-io has already done the bind or unbind, so nothing here can
     * refuse or undo it.
     */
    @Override
    public void onAfterBind(ChannelContext channelContext, String group) {
        log.info("ImGroupListener::用户:{} 绑定群组:{}", channelContext.userid, group);
    }

    @Override
    public void onAfterUnbind(ChannelContext channelContext, String group) {
        log.info("ImGroupListener::用户:{} 解绑群组:{}", channelContext.userid, group);
    }
}
