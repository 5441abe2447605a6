/*
 * Replies to a ping frame on the same connection it arrived on. It reports Opt.MSG_PING as the
 * operation it handles. doHandler writes msg_type and data into the caller's output map, turns the
 * map into a UTF-8 text frame and sends it through Tio.
 */
package com.selbelor.modules.im.core.tio.handler.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.im.core.SendInfo;
import com.selbelor.modules.im.core.tio.handler.AbstractConnHandler;
import com.selbelor.modules.im.core.tio.handler.HandlerDbService;
import com.selbelor.modules.im.core.tio.handler.Opt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.websocket.common.WsRequest;
import org.tio.websocket.common.WsResponse;

/**
 * @Description: 心跳检测
 */
@Service
public class HeartbeatHandler extends AbstractConnHandler {

    @Autowired
    public HeartbeatHandler(HandlerDbService handlerDbService) {
        // The field is inherited from AbstractConnHandler and is not used in this class.
        this.handlerDbService = handlerDbService;
    }

    @Override
    public Opt opt() {
        return Opt.MSG_PING;
    }

    @Override
    public Object doHandler(JSONObject outputResultMap, SendInfo sendInfo, WsRequest wsRequest, ChannelContext channelContext) {
        outputResultMap.put("msg_type", "msg_ping");
        outputResultMap.put("data", "心跳检测包");
        // Every key already in the caller's map goes out in the reply, and msg_type and data
        // replace any same-named keys.
        WsResponse wsResponse = WsResponse.fromText(outputResultMap.toString(), "utf-8");
        Tio.send(channelContext, wsResponse);
        // Returns null because the reply has already been sent.
        return null;
    }
}
