package com.selbelor.modules.im.core.server;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.utils.lock.SetWithLock;
import org.tio.websocket.server.WsTioServerListener;

/**
 * IM服务器连接监听：连接关闭前把该用户在本服务器上的在线标记去掉（用户的最后一个连接关闭时）
 */
@Slf4j
public class ImTioServerListener extends WsTioServerListener {

    @Override
    public void onBeforeClose(ChannelContext channelContext, Throwable throwable, String remark, boolean isRemove) throws Exception {
        // The base class runs first, so t-io's own websocket cleanup happens before the user is
        // marked offline.
        super.onBeforeClose(channelContext, throwable, remark, isRemove);
        String userId = channelContext.userid;
        log.info("ImTioServerListener::连接关闭 用户:{} 原因:{}", userId, remark);
        // A connection that closes before login carries no user, so there is nothing to mark
        // offline.
        if (StringUtils.isBlank(userId)) {
            return;
        }
        // The closing connection is still counted at this point. A size of one means it is the
        // user's last connection on this server, and null means none are left.
        SetWithLock<ChannelContext> channels = Tio.getByUserid(channelContext.getTioConfig(), userId);
        if (channels == null || channels.size() <= 1) {
            SpringContextUtils.getBean("srmBusinessHelper", BusinessHelper.class).removeThisOnline(userId, TioConfigConstant.SERVER_ID);
        }
    }
}
