/*
 * Handles the ready message by passing the connection and a connect type to the inherited
 * sendOffLineMessage.
 */
package com.selbelor.modules.im.core.tio.handler.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.im.core.SendInfo;
import com.selbelor.modules.im.core.tio.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.tio.handler.Opt;

import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.websocket.common.WsRequest;

@Service
public class MsgReadyHandler extends AbstractConnHandler {

    @Override
    public Opt opt() {
        return Opt.MSG_READY;
    }

    /**
     * Hutool's blankToDefault returns "friend" when the connect type is null, empty or only
     * whitespace, so a value of " " becomes "friend".
     */
    @Override
    public Object doHandler(JSONObject outputResultMap, SendInfo sendInfo, WsRequest wsRequest, ChannelContext channelContext) {
        //发送离线消息
        sendOffLineMessage(channelContext, CharSequenceUtil.blankToDefault(sendInfo.getConnectType(),"friend"));
        // Returns null and sends no reply of its own.
        return null;
    }
}
